package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Told when a link made by LinkSpanBuilder is tapped.
 */
public interface LinkClickListener {
    void onLinkClick();
}
