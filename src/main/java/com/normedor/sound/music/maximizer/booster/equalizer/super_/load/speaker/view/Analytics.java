package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Usage events. No analytics backend is named by the app, so events go to the log under "Analytics".
 */
public final class Analytics {
    static final String TAG = "Analytics";

    public static void logEvent(Context context, String category, String event) {
        Log.i(TAG, category + ": " + event);
    }

    public static void pause(Activity activity) {
        Log.i(TAG, "pause: " + activity.getClass().getSimpleName());
    }

    public static void resume(Activity activity) {
        Log.i(TAG, "resume: " + activity.getClass().getSimpleName());
    }
}
