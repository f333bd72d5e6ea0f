package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * One entry of the theme grid: the theme's preview, background and slider art.
 */
public class ThemeItem<A, B, C> {
    public final A icon;
    public final B background;
    public final C progress;

    public ThemeItem(A icon, B background, C progress) {
        this.icon = icon;
        this.background = background;
        this.progress = progress;
    }
}
