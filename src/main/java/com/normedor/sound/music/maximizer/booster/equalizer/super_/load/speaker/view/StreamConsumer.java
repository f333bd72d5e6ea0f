package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public interface StreamConsumer {
    void accept(Object value);
}
