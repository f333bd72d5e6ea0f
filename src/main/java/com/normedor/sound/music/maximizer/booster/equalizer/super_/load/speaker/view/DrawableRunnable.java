package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.graphics.drawable.Drawable;

/**
 * Sets the drawable that AdDrawableLoader made as the overlay window's background, on the main
 * thread.
 */
final class DrawableRunnable implements Runnable {
    private final AdDrawableLoader loader;
    private final Drawable drawable;

    DrawableRunnable(AdDrawableLoader loader, Drawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        loader.overlay.a.getWindow().setBackgroundDrawable(drawable);
    }
}
