/*
 * A started service that does all of its work in onCreate and cannot be bound, because onBind
 * returns null.
 */
package com.vc.service.keepAliveService;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.vc.videochat.R;

/**
 * Helper service: briefly enters the foreground, then leaves it and stops itself.
 */
public class KeepAliveServiceHelper extends Service {

    private static final int NOTIFICATION_ID = 2236962;

    @Override
    public void onCreate() {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.tc_launcher_icon);
        startForeground(NOTIFICATION_ID, builder.build());
        // The foreground state and its notification are dropped right away with true, and stopSelf
        // then ends the service.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
