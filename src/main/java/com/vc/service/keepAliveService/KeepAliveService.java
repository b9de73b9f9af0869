package com.vc.service.keepAliveService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.vc.videochat.R;

/**
 * Keeps the process, and with it the engine's server connection, alive in the background by
 * running in the foreground. Below Android 8 it then starts {@link KeepAliveServiceHelper}, which
 * takes the same notification id and removes the visible notification again.
 */
public class KeepAliveService extends Service {
    private static final String TAG = KeepAliveService.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    /**
     * The id {@link KeepAliveServiceHelper} uses too.
     */
    private static final int NOTIFICATION_ID = 2236962;
    private static final String CHANNEL_ID = "keep_alive";

    private static volatile boolean isRunning = false;

    public static boolean isServiceRunning() {
        return isRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
        isRunning = true;
        try {
            startForeground(NOTIFICATION_ID, buildNotification());
        } catch (RuntimeException e) {
            // the system may refuse a foreground start from the background (Android 12 and later)
            Log.e(TAG, "startForeground failed", e);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(this, KeepAliveServiceHelper.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressWarnings("deprecation")
    private Notification buildNotification() {
        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.tc_launcher_icon);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setOngoing(true);
        return builder.build();
    }

    private static void log(String message) {
        if (PRINT_LOG) {
            Log.d(TAG, message);
        }
    }
}
