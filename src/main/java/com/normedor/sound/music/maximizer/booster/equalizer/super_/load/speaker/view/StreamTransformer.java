package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Turns an upstream stream into the source the subscriber gets its items from.
 */
public interface StreamTransformer {
    EventSource apply(EventStream upstream);
}
