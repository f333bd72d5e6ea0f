package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class StreamFunctions {
    /** The error handler of a subscriber that gave none: the error is thrown on. */
    public static final StreamConsumer ON_ERROR_MISSING = new StreamConsumer() {
        @Override
        public void accept(Object error) {
            throw new IllegalStateException("The stream's error was not handled", (Throwable) error);
        }
    };
    public static final StreamAction EMPTY_ACTION = new StreamAction() {
        @Override
        public void run() {
        }
    };
    private static final StreamConsumer EMPTY_CONSUMER = new StreamConsumer() {
        @Override
        public void accept(Object value) {
        }
    };

    public static StreamConsumer emptyConsumer() {
        return EMPTY_CONSUMER;
    }
}
