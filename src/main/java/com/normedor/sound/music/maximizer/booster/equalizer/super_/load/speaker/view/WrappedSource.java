package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Turns a plain EventSource into an EventStream; subscribing goes straight to the source.
 */
public final class WrappedSource extends EventStream {
    final EventSource source;

    public WrappedSource(EventSource source) {
        this.source = source;
    }

    @Override
    public void subscribe(CallbackObserver observer) {
        source.subscribe(observer);
    }
}
