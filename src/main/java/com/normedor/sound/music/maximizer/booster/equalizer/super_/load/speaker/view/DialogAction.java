package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * The buttons of a ConfirmDialog that callers look up.
 */
public enum DialogAction {
    POSITIVE
}
