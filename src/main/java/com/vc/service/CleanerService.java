package com.vc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.db.ChatHistoryDatabaseManager;
import com.vc.intent.CustomIntent;

/**
 * Receives the delete intents of status-bar rows: when the user swipes a row away, the state
 * behind it is reset so the next update starts a new row.
 */
public class CleanerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (CustomIntent.ACTION_CLEAR_NEW_CONTACT_NOTIFICATION_ROW.equals(action)) {
            App.getManagers().getData().getNotificationsStorage().clearPeerAddedNotify();
        } else if (CustomIntent.ACTION_CLEAR_CHAT_NOTIFICATION_ROW.equals(action)) {
            // the dismissed messages stay new inside the app, but don't bring the row back
            new ChatHistoryDatabaseManager().hideFromStatusBar(MyProfile.getMyId());
            App.getManagers().getData().getNotificationsStorage().clearChatNotify();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
