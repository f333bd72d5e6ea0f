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

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;

public final class NotificationHelper {
    public static NotificationCompat.Builder builder;

    public static Notification show(Context context, String str, String str2) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The builder is built once per process and kept static. Later calls only change the title
        // and text.
        if (builder == null) {
            NotificationCompat.Builder newBuilder;
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel id must match the id passed to the builder.
                notificationManager.createNotificationChannel(new NotificationChannel("static", "Primary Channel", 1));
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
            builder.setPriority(0);
            PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 134217728);
            builder.setContentIntent(activity);
            builder.setSmallIcon(2131165443);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131165424));
        }
        builder.setContentTitle(str);
        builder.setContentText(str2);
        Notification build = builder.build();
        build.flags |= 8;
        // Reusing id 7355 replaces the earlier notification. cancel() removes it with the same id.
        notificationManager.notify(7355, build);
        return build;
    }

    public static void cancel(Context context) {
        ((NotificationManager) context.getSystemService("notification")).cancel(7355);
    }
}
