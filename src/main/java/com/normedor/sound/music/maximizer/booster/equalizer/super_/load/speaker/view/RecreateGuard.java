package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Set while MainActivity rebuilds itself on restart, so that its onCreate skips the interstitial prompt.
 */
public final class RecreateGuard {
    public static boolean enabled;
}
