/*
 * Builds and posts download-progress notifications on one channel of low importance. The
 * constructor creates that channel on Android 8.0 and later, where a notification needs one. A
 * caller makes a Notification with buildNotification and shows it with notify under an id;
 * notifying again with the same id replaces it, and cancel removes it. Posting goes through the
 * manager fetched once in the constructor, and does nothing if that service is null.
 */
package com.brisaren.base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The download notification: a progress bar under a status text, on the app's own channel.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "download";

    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        // The application context keeps the helper from holding on to an activity passed in.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public Notification buildNotification(String tickerText, String statusText, int maxProgress, int progress,
                                          PendingIntent intent, int iconId, int smallIconId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setTicker(tickerText)
                .setContentTitle(statusText)
                .setSmallIcon(smallIconId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId))
                .setOnlyAlertOnce(true)
                .setContentIntent(intent);
        // A max of zero or less leaves out the bar; with max 100 and progress 40 it shows 40%.
        if (maxProgress > 0) {
            builder.setProgress(maxProgress, progress, false);
        }
        return builder.build();
    }

    public void notify(int id, Notification notification) {
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    public void cancel(int id) {
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
