package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class NullChecks {
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
