package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the main screen that zooms in slightly while it is pressed.
 */
public class ZoomInImageView extends AppCompatImageView {

    public ZoomInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 1.1f : 1.0f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
