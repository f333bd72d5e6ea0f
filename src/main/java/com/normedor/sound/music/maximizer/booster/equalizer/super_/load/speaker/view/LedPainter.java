package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.graphics.Canvas;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;

/**
 * Draws a LedView's level. init runs once the painter is chosen, resize after each size change,
 * draw on every frame with a non-zero level.
 */
public interface LedPainter {
    void init(LedView ledView);

    void draw(LedView ledView, Canvas canvas);

    void resize(LedView ledView);
}
