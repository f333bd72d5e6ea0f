package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ZoomInImageView;

/**
 * Setters that the generated-style bindings call for the main screen's custom views.
 */
public final class ViewBindingAdapters {

    /**
     * Shows an on/off state as the view's activated state.
     */
    public static void bindState(ZoomInImageView view, boolean active) {
        view.setActivated(active);
    }

    /**
     * Shows a level in percent (0..100) as the lit fraction of the LED bar.
     */
    public static void bindLevel(LedView ledView, float percent) {
        ledView.levelNum = percent / 100f;
        ledView.invalidate();
    }
}
