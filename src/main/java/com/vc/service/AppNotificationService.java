package com.vc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vc.app.App;
import com.vc.data.enums.AppLoginState;
import com.vc.intent.CustomIntent;
import com.vc.model.NotifyHelper;
import com.vc.videochat.R;

/**
 * Keeps the ongoing app-state row (the user's presence) in the status bar. The FOREGROUND action
 * shows or refreshes the row with the service in the foreground; the BACKGROUND action removes
 * the row and leaves the service running; stopService ends both.
 */
public class AppNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (CustomIntent.ACTION_START_SERVICE_FOREGROUND.equals(action)) {
            NotifyHelper.NotifyEventHolder holder = NotifyHelper.getInstance().createNotification(
                    NotifyHelper.APP_STATE_NOTIFICATION_ID,
                    getPackageManager().getLaunchIntentForPackage(getPackageName()), null,
                    R.drawable.tc_ic_stat_notify_app, 0, null, null, App.getName(), getString(getStatusTextId()),
                    false, false, false, 0, 0, null, null, null, 0);
            startForeground(NotifyHelper.APP_STATE_NOTIFICATION_ID, holder.getNotification());
        } else if (CustomIntent.ACTION_START_SERVICE_BACKGROUND.equals(action)) {
            stopForeground(true);
        }
        return START_STICKY;
    }

    private int getStatusTextId() {
        if (App.getManagers().getAppLogic().getConferenceManager().isConference()) {
            return R.string.profile_status_in_conference;
        }
        return App.getManagers().getAppLogic().getConnectionChangesHandler().getLoginState() == AppLoginState.LOGGED_IN
                ? R.string.profile_status_online : R.string.profile_status_offline;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
