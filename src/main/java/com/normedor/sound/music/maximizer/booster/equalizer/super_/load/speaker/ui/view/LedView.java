/*
 * A view that shows a level bitmap through a painter object. The constructor decodes the bitmap,
 * mirrors it when flip is off, and creates the painter. The painter receives the view in init,
 * resize and draw, and can read the bitmap, paint and level through the getters. Size changes are
 * stored and passed to the painter. Drawing is skipped while the level is zero or the view has no
 * area.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LedBarPainter;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LedPainter;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * Shows a LED level bitmap drawn by a painter.
 */
public class LedView extends View {

    /**
     * The only mode value for which the constructor creates a painter.
     */
    private static final int MODE_BAR = 1;
    protected LedPainter renderer;
    private Bitmap bitmap;
    private Paint paint;
    private int width;
    private int height;
    public float offset;
    /**
     * Public so callers can set it directly. A value of exactly zero makes onDraw draw nothing.
     */
    public float levelNum;

    private boolean flip;
    private int mode;
    private int modeRadio;

    public LedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LedView);
        int drawableResId = ta.getResourceId(2, R.drawable.led_bar);

        this.bitmap = BitmapFactory.decodeResource(this.getResources(), drawableResId);
        this.flip = ta.getBoolean(0, true);
        this.mode = ta.getInt(4, 1);
        ta.recycle();

        if (mode == LedView.MODE_BAR) {
            renderer = new LedBarPainter();
        }

        renderer.init(this);

        // When flip is false, the bitmap is mirrored left to right. setScale(-1, 1) negates x, and
        // createBitmap with that matrix produces a new bitmap of the same w by h size.
        if (!flip) {
            Bitmap bmp = this.bitmap;
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            Bitmap tmp = Bitmap.createScaledBitmap(bmp, w, h, true);
            bmp = Bitmap.createBitmap(tmp, 0, 0, w, h, matrix, true);
            this.bitmap = bmp;
        }

        // The paint gets antialiasing in onMeasure, which runs before any draw.
        this.paint = new Paint();
    }

    public Paint getPaint() {
        return paint;
    }

    public Bitmap getmBmp() {
        return bitmap;
    }

    public float getLevelNum() {
        return levelNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.levelNum == 0) {
            return;
        }

        // width and height are set only in onSizeChanged, so nothing is drawn before the first
        // layout or while the view is GONE.
        if (this.width <= 0 || getVisibility() == View.GONE) {
            return;
        }

        if (height <= 0) {
            return;
        }

        renderer.draw(this, canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs on every measure pass, although it only has to happen once before the painter
        // draws.
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Called after super.onSizeChanged, so the view's getWidth and getHeight already return
        // the new size when the painter resizes.
        renderer.resize(this);
    }

    public void setmModeRadio(int modeRadio) {
        this.modeRadio = modeRadio;
    }

}
