package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Told how a preset click ended: onApply once the preset is set, onSync when the volume warning
 * was dismissed without OK.
 */
public interface PresetCallback {
    void onApply();

    void onSync();
}
