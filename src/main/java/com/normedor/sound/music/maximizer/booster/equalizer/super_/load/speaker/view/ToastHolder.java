/*
 * Holds one shared Toast so repeated messages reuse it instead of stacking.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.widget.Toast;

public final class ToastHolder {
    public static Toast toast;
    public ToastHolder() {
    }
}
