package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * The app's plain text font from res/font, for places that do not resolve a theme font.
 */
public final class DefaultFont {
    public static Typeface get(Context context) {
        return ResourcesCompat.getFont(context, R.font.text_regular);
    }
}
