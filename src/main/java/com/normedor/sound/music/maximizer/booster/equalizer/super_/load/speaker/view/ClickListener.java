package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the view bindings attach: butterknife's debouncing listener, whose
 * doClick(View) the bindings implement.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
