package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Assembly point of every stream. The app installs no hook, so each stream passes through as it is.
 */
public final class StreamHooks {
    public static EventStream onAssembly(EventStream stream) {
        return stream;
    }
}
