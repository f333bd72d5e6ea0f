/*
 * Gives a view a touch-feedback background: a ripple over the given drawable where supported,
 * otherwise the theme's default selectable background.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

public final class ViewBackgrounds {
    public static void applyTint(View view, ColorStateList colorStateList, Context context, Drawable drawable) {
        Drawable background;
        // The ripple takes colorStateList as its color and drawable as its content, with no mask;
        // the fallback ignores both colorStateList and drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable != null) {
            background = new RippleDrawable(colorStateList, drawable, null);
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int[] attrs = new int[1];
            attrs[0] = android.R.attr.selectableItemBackground;
            // The resolved resource id is read back as a drawable, and recycle releases the
            // TypedArray after getDrawable.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
            background = typedArray.getDrawable(0);
            typedArray.recycle();
        }
        view.setBackground(background);
    }
}
