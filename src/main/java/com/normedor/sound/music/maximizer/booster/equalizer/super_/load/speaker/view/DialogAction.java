package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * The two buttons of a ConfirmDialog.
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
