package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.provider.Settings;

/**
 * Keeps the application context, handed in by the Application's onCreate, for the static device id
 * and LinkSpanBuilder.
 */
public final class BaseApplication {
    static Context appContext;

    private BaseApplication() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The device's ANDROID_ID. */
    public static String getDeviceId() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
