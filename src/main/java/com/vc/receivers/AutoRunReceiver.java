/*
 * Reacts to app-level system broadcasts by dispatching on the intent action string. After the app
 * package is replaced, it restarts KeepAliveService and, if the show-notifications preference is
 * set, refreshes the app state notification. After boot, it starts KeepAliveService and
 * AppNotificationService unless autorun is turned off, and a delete intent ends the current call.
 * App.AppContext is filled in first because every branch reads it through App.getAppContext().
 */
package com.vc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.intent.CustomIntent;
import com.vc.service.AppNotificationService;
import com.vc.service.keepAliveService.KeepAliveService;
import com.vc.videochat.R;

public class AutoRunReceiver extends BroadcastReceiver {

    final static private String TAG = "AutoRunReceiver";

    @Override
    public void onReceive(final Context ctx, final Intent intent) {
        // At boot the process is new and no start has set the context: run with the one given.
        if (App.AppContext == null) {
            App.AppContext = ctx.getApplicationContext();
        }
        if (App.getConfig().isDebug) {
            Log.i(TAG, "start");
        }

        String action = intent.getAction();
        Log.i(TAG, action);

        if (action.equals(CustomIntent.SCHEDULE_SEND_REG_ID_TASK)) {

        } else if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            Log.i(TAG, " MY_PACKAGE_REPLACED intent received");
            App.getAppContext().startService(new Intent(App.getAppContext(), KeepAliveService.class));
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
            // Defaults to false, so the notification is refreshed only when the user has turned
            // the setting on.
            boolean isShowNotifications = sp.getBoolean(App.getAppContext().getString(R.string.pr_cb_key_show_notifications_status), false);
            if (isShowNotifications)
                App.getManagers().getData().getNotificationsStorage().updateAppStateNotify();
        } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Log.i(TAG, "ACTION_BOOT_COMPLETED intent received");

            // Defaults to true: with no saved value, boot still starts both services, and only an
            // explicit false skips them.
            boolean isAutorunApp = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getBoolean(App.getAppContext().getString(R.string.pr_cb_key_autorun_app), true);
            if (isAutorunApp) {
                App.getAppContext().startService(new Intent(App.getAppContext(), KeepAliveService.class));
                // The intent carries both the background-start action and an explicit class, so
                // the action reaches AppNotificationService directly rather than being resolved by
                // an intent filter.
                Intent notifyIntent = new Intent(CustomIntent.ACTION_START_SERVICE_BACKGROUND);
                notifyIntent.setClass(App.getAppContext(), AppNotificationService.class);
                App.getAppContext().startService(notifyIntent);
            }
        } else if (action.equals("com.vc.intent.delete_intent")) {
            // cancel the current call
            App.getManagers().getAppLogic().getConferenceManager().finishCall();
        }

        if (App.getConfig().isDebug) {
            Log.i(TAG, "end");
        }
    }
}
