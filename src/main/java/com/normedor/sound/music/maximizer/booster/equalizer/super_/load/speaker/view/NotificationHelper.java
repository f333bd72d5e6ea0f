/*
 * Posts and removes a single ongoing, silent status-bar notification whose title and text can
 * change on each call. show builds and configures a shared NotificationCompat.Builder only on its
 * first call. After that, every call sets the two texts and reposts under id 7355, and cancel
 * removes that same id. The builder is kept after cancel, so a later show reuses it with its
 * first-call settings.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;

public final class NotificationHelper {
    /**
     * Shared across all calls; it keeps the Context and settings from the first show call.
     */
    public static NotificationCompat.Builder builder;

    public static Notification show(Context context, String str, String str2) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null) {
            NotificationCompat.Builder newBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O and later require a channel; minimum importance keeps the notification
                // silent and low in visibility.
                notificationManager.createNotificationChannel(new NotificationChannel("static", "Primary Channel", NotificationManager.IMPORTANCE_MIN));
                newBuilder = new NotificationCompat.Builder(context, "static");
            } else {
                newBuilder = new NotificationCompat.Builder(context);
            }
            builder = newBuilder;
            builder.setVibrate(null);
            builder.setSound(null);
            builder.setLights(0, 0, 0);
            builder.setAutoCancel(false);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT updates any
            // existing PendingIntent with request code 0 instead of making a new one.
            PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(activity);
            builder.setSmallIcon(R.drawable.ic_notify_small);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notify_large));
        }
        builder.setContentTitle(str);
        builder.setContentText(str2);
        Notification build = builder.build();
        // Set on the built Notification too, so reposting with new text does not alert again.
        build.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(7355, build);
        return build;
    }

    /**
     * Removes whatever show posted under the same id; the cached builder is left in place.
     */
    public static void cancel(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(7355);
    }
}
