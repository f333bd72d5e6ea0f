package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public interface StreamAction {
    void run();
}
