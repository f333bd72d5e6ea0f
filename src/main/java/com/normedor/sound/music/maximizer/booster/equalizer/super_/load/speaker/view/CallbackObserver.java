package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Hands a stream's events to its four callbacks. An item whose callback throws ends the stream
 * with that error.
 */
public final class CallbackObserver {
    final ResultCallback onNext;
    final StreamConsumer onError;
    final StreamAction onComplete;
    final StreamConsumer onSubscribe;
    boolean done;

    public CallbackObserver(ResultCallback onNext, StreamConsumer onError, StreamAction onComplete, StreamConsumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    public void onSubscribe() {
        onSubscribe.accept(this);
    }

    public void onNext(Object item) {
        if (done) {
            return;
        }
        try {
            onNext.onResult(item);
        } catch (RuntimeException e) {
            onError(e);
        }
    }

    public void onError(Throwable error) {
        if (!done) {
            done = true;
            onError.accept(error);
        }
    }

    public void onComplete() {
        if (!done) {
            done = true;
            onComplete.run();
        }
    }
}
