package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Receives each item of a stream.
 */
public interface ResultCallback {
    void onResult(Object o);
}
