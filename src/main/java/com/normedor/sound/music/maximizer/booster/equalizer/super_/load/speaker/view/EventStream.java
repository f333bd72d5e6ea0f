package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * A source that can be subscribed to directly.
 */
public abstract class EventStream implements EventSource {

    /**
     * A stream that emits the one item, then completes.
     */
    public static EventStream just(final Object item) {
        Preconditions.checkNotNull(item, "item is null");
        return StreamHooks.onAssembly(new EventStream() {
            @Override
            public void subscribe(CallbackObserver observer) {
                observer.onSubscribe();
                observer.onNext(item);
                observer.onComplete();
            }
        });
    }
}
