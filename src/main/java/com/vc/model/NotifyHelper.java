/*
 * Builds status-bar rows with NotificationCompat, gives each row an id, and posts or cancels them
 * through the system NotificationManager. The createNotification overloads all funnel into the
 * longest one, filling in a generated id and a null sound URI where the caller gives none. That
 * builder picks the alert or silent channel from the sound and vibrate flags and makes sure the
 * channel exists. It returns a holder keeping the builder, so callers can change the badge number
 * and post it again with notify under the same id. Ids come from one shared counter that starts at
 * the app-state row's id.
 */
package com.vc.model;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.vc.app.App;
import com.vc.videochat.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds, posts and cancels the app's status-bar rows. Rows that alert (sound or vibration) go to
 * one notification channel, silent rows to another.
 */
public class NotifyHelper {

    /**
     * Id of the app-state row that AppNotificationService keeps in the foreground; generated ids
     * follow it.
     */
    public static final int APP_STATE_NOTIFICATION_ID = 1;
    /**
     * Rows with sound or vibration use the alert channel id; all others use the silent one.
     */
    public static final String CHANNEL_ALERTS = "alerts";
    public static final String CHANNEL_SILENT = "silent";

    /**
     * Starts at the app-state row's id, so the first generated id is 2 and generated ids never
     * clash with that row.
     */
    private final AtomicInteger mLastId = new AtomicInteger(APP_STATE_NOTIFICATION_ID);

    private NotifyHelper() {
    }

    private static class SingletonHolder {
        public static final NotifyHelper HOLDER_INSTANCE = new NotifyHelper();
    }

    public static NotifyHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * A built row and the id it is posted under. The tag carries caller data with the row.
     */
    public static class NotifyEventHolder {
        public final int id;
        /**
         * The builder is kept rather than a built Notification, so updateNumber can change it
         * before the next build.
         */
        private final NotificationCompat.Builder mBuilder;
        private Object mTag;

        NotifyEventHolder(int id, NotificationCompat.Builder builder) {
            this.id = id;
            mBuilder = builder;
        }

        public Object getTag() {
            return mTag;
        }

        public void setTag(Object tag) {
            mTag = tag;
        }

        /**
         * Only changes the builder; the shown row changes after notify is called with this holder
         * again.
         */
        public void updateNumber(int number) {
            mBuilder.setNumber(number);
        }

        public Notification getNotification() {
            // Builds a new Notification from the builder each time it is called.
            return mBuilder.build();
        }
    }

    public int generateNotificationId() {
        // Atomic, so ids stay unique when rows are built from several threads.
        return mLastId.incrementAndGet();
    }

    public void notify(NotifyEventHolder holder) {
        // Posting again under an id already shown replaces that row.
        getNotificationManager().notify(holder.id, holder.getNotification());
    }

    public void cancelNotification(int id) {
        getNotificationManager().cancel(id);
    }

    public NotifyEventHolder createNotification(Intent content, Intent delete, int smallIconId, int bigIconId, Bitmap largeIcon,
                                                String ticker, String title, String text, boolean autoCancel, boolean sound,
                                                boolean vibrate, int color, int number, String summaryTitle, List<String> lines,
                                                List<NotificationCompat.Action> actions, int priority) {
        // Overloads without an id take a fresh generated id; overloads without a sound URI pass
        // null, which means the default sound.
        return createNotification(generateNotificationId(), content, delete, smallIconId, bigIconId, largeIcon, ticker, title,
                text, autoCancel, sound, vibrate, null, color, number, summaryTitle, lines, actions, priority);
    }

    public NotifyEventHolder createNotification(int id, Intent content, Intent delete, int smallIconId, int bigIconId,
                                                Bitmap largeIcon, String ticker, String title, String text, boolean autoCancel,
                                                boolean sound, boolean vibrate, int color, int number, String summaryTitle,
                                                List<String> lines, List<NotificationCompat.Action> actions, int priority) {
        return createNotification(id, content, delete, smallIconId, bigIconId, largeIcon, ticker, title, text, autoCancel,
                sound, vibrate, null, color, number, summaryTitle, lines, actions, priority);
    }

    public NotifyEventHolder createNotification(Intent content, Intent delete, int smallIconId, int bigIconId, Bitmap largeIcon,
                                                String ticker, String title, String text, boolean autoCancel, boolean sound,
                                                boolean vibrate, Uri soundUri, int color, int number, String summaryTitle,
                                                List<String> lines, List<NotificationCompat.Action> actions, int priority) {
        return createNotification(generateNotificationId(), content, delete, smallIconId, bigIconId, largeIcon, ticker, title,
                text, autoCancel, sound, vibrate, soundUri, color, number, summaryTitle, lines, actions, priority);
    }

    /**
     * content opens an activity and delete starts a service when the row is swiped away; either may
     * be null. largeIcon falls back to the bigIconId image, soundUri to the default sound; a color
     * or number of 0 is not set. lines, when given, show as an inbox list under summaryTitle.
     * priority is a NotificationCompat priority (0 default, 2 max).
     */
    public NotifyEventHolder createNotification(int id, Intent content, Intent delete, int smallIconId, int bigIconId,
                                                Bitmap largeIcon, String ticker, String title, String text, boolean autoCancel,
                                                boolean sound, boolean vibrate, Uri soundUri, int color, int number,
                                                String summaryTitle, List<String> lines, List<NotificationCompat.Action> actions,
                                                int priority) {
        Context context = App.getAppContext();
        // Example: sound false and vibrate true still count as an alert and go to the alert
        // channel.
        boolean alert = sound || vibrate;
        String channelId = alert ? CHANNEL_ALERTS : CHANNEL_SILENT;
        // The channel is ensured on every build, so the first row on each channel creates it.
        createChannel(context, channelId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconId)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setPriority(priority)
                .setWhen(System.currentTimeMillis());

        // The resource is decoded only when no bitmap was given and the resource id is not 0.
        if (largeIcon == null && bigIconId != 0) {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), bigIconId);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (content != null) {
            // The row id is the request code, so each row keeps its own pending intent instead of
            // overwriting another row's extras.
            builder.setContentIntent(PendingIntent.getActivity(context, id, content, getPendingIntentFlags()));
        }
        if (delete != null) {
            // The delete intent is wrapped as a service start, so it must target a service.
            builder.setDeleteIntent(PendingIntent.getService(context, id, delete, getPendingIntentFlags()));
        }
        // Example: sound with no URI and vibrate give DEFAULT_SOUND | DEFAULT_VIBRATE; a sound URI
        // drops DEFAULT_SOUND; neither flag gives 0.
        int defaults = 0;
        if (sound) {
            if (soundUri != null) {
                builder.setSound(soundUri);
            } else {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        if (color != 0) {
            builder.setColor(color);
        }
        if (number != 0) {
            builder.setNumber(number);
        }
        // summaryTitle is used only with a non-empty lines list.
        if (lines != null && !lines.isEmpty()) {
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            style.setBigContentTitle(summaryTitle);
            for (String line : lines) {
                style.addLine(line);
            }
            builder.setStyle(style);
        }
        if (actions != null) {
            for (NotificationCompat.Action action : actions) {
                builder.addAction(action);
            }
        }
        return new NotifyEventHolder(id, builder);
    }

    private static int getPendingIntentFlags() {
        // FLAG_IMMUTABLE exists from API 23, so older systems get FLAG_UPDATE_CURRENT alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Android 8 and later show a row only on a channel; creating an existing channel does nothing.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(Context context, String channelId) {
        // Before Android 8 channels do not exist, and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        boolean alert = CHANNEL_ALERTS.equals(channelId);
        // The silent channel's name is the app name with a suffix, so users can tell the two apart
        // in system settings.
        String name = context.getString(R.string.app_name) + (alert ? "" : " (silent)");
        // The system keeps a channel's settings once created, so changing this importance does not
        // affect channels already on a device.
        NotificationChannel channel = new NotificationChannel(channelId, name,
                alert ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
        getNotificationManager().createNotificationChannel(channel);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
