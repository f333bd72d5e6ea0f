package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Anything that hands its items to an observer once subscribed.
 */
public interface EventSource {
    void subscribe(CallbackObserver observer);
}
