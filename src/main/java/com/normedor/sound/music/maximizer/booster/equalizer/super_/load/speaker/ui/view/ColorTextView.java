/*
 * A text view that, when selected, paints its glyphs with a bitmap shader made from a drawable
 * instead of a flat colour, or, with shading turned off, switches between a normal and a selected
 * theme font. The constructor reads the styled flags and applies the font and an optional
 * screen-based text size once. setSelected then updates the paint's shader or the typeface each
 * time the selected state changes and redraws.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DefaultFont;

public class ColorTextView extends AppCompatTextView {

    /**
     * Built from the drawable's bitmap on the first selected call and reused on every later
     * selection.
     */
    private Shader tintShader;

    /**
     * True by default: selection then turns the shader on and off. When false, selection switches
     * between the textFont and textFontSelected theme fonts instead.
     */
    private boolean useShader;

    private boolean autoSize;

    private int drawableResId;

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTextView);
        // Styled attributes are read by index within R.styleable.ColorTextView, and the defaults
        // apply when a layout leaves them out.
        autoSize = ta.getBoolean(3, false);
        useShader = ta.getBoolean(2, true);
        drawableResId = ta.getResourceId(1, R.drawable.text_shader);
        ta.recycle();

        if (autoSize) {
            // The text size scales with screen height using integer maths. A 1920 px tall screen
            // gives 1920 * 10 / 640 = 30 px, and a 2400 px one gives 37 px after truncation.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDisplayMetrics().heightPixels * 10 / 640);
        }

        Typeface typeface;
        // Font resources can be loaded by id only from API 26, so older devices use DefaultFont.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.textFont, outValue, true);
            typeface = getResources().getFont(outValue.resourceId);
        } else {
            typeface = DefaultFont.get(getContext());
        }
        setTypeface(typeface);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        Bitmap shaderBitmap = null;
        if (useShader) {
            if (isSelected()) {
                Drawable drawable = getContext().getResources().getDrawable(drawableResId);
                // The bitmap takes the drawable's intrinsic size. The CLAMP shader repeats its
                // edge pixels beyond that size, so text wider than the drawable keeps the colour
                // of the last column.
                shaderBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(shaderBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                if (shaderBitmap == null) {
                    setTextColor(getTextColors());
                } else {
                    if (tintShader == null) {
                        tintShader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    }
                    getPaint().setShader(tintShader);
                }
            } else {
                // With the shader removed, the normal text colour shows again.
                getPaint().setShader(null);
            }
        } else {
            setTextColor(getTextColors());
            Typeface typeface;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TypedValue outValue = new TypedValue();
                if (isSelected()) {
                    getContext().getTheme().resolveAttribute(R.attr.textFontSelected, outValue, true);
                } else {
                    getContext().getTheme().resolveAttribute(R.attr.textFont, outValue, true);
                }
                typeface = getResources().getFont(outValue.resourceId);
            } else {
                typeface = DefaultFont.get(getContext());
            }
            setTypeface(typeface);
        }
        // With autoSize on, DefaultFont replaces whichever typeface the branch above chose, in
        // both states.
        if (autoSize) {
            setTypeface(DefaultFont.get(getContext()));
        }
        // Changing the Paint's shader does not redraw the view by itself, so it is invalidated
        // here.
        invalidate();
    }
}
