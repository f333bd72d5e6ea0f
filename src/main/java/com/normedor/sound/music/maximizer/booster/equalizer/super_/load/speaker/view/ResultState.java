package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * The answer to one requested permission.
 */
public final class ResultState {
    public final boolean granted;
    /** False after a refusal means the user chose not to be asked again. */
    public final boolean shouldShowRationale;

    public ResultState(boolean granted, boolean shouldShowRationale) {
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
