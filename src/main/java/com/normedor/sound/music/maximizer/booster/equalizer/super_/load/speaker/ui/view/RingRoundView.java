/*
 * Draws a bitmap inside a pie wedge that starts at the bottom of the view and sweeps clockwise by
 * an adjustable angle. The bitmap is fitted into the view through a BitmapShader whose matrix is
 * rebuilt when the size or the bitmap changes. The wedge is drawn inside the rectangle the fitted
 * bitmap occupies. The bitmap is released when the view leaves its window and decoded again from
 * the stored resource id when it returns.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * Draws a bitmap as a pie-shaped arc whose sweep angle can be set.
 */
public class RingRoundView extends View {
    private float sweepAngle;
    private float viewWidth;
    private float viewHeight;

    /**
     * When set, the sweep is fixed at 360, both in the constructor and in every setDegree call.
     */
    private boolean fullCircle;
    private int drawableResId;

    private Bitmap bitmap;
    private RectF bounds = new RectF();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PaintFlagsDrawFilter drawFilter;

    public RingRoundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingRoundView);
        fullCircle = ta.getBoolean(0, false);
        sweepAngle = fullCircle ? 360 : ta.getFloat(1, 0);
        drawableResId = ta.getResourceId(2, 0);
        bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        ta.recycle();
    }

    /**
     * Fits the bitmap centred into the view and maps its rectangle into bounds, so the arc covers
     * exactly the drawn image. For example, a 100 by 50 bitmap in a 200 by 200 view is scaled by
     * 2, and bounds becomes (0, 50, 200, 150). A decoded bitmap must be present.
     */
    private void updateShader() {
        Matrix matrix = new Matrix();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        RectF srcRect = new RectF(0, 0, w, h);
        RectF dstRect = new RectF(0, 0, viewWidth, viewHeight);
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
        BitmapShader bitmapShader =
                new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        matrix.mapRect(bounds, srcRect);
    }

    public float getDegree() {
        return sweepAngle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bitmap released on detach is decoded again, so the shader never draws a recycled one.
        if (bitmap == null) {
            setBmp(drawableResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is released on detach; onAttachedToWindow decodes it again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Android measures arc angles clockwise from 3 o'clock, so 90 is the bottom. useCenter
        // true closes the arc to the centre, so a sweep of 180 fills the left half.
        canvas.drawArc(bounds, 90, sweepAngle, true, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured from whichever packed spec value is smaller, so width and
        // height get the same spec.
        if (widthMeasureSpec < heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The shader and bounds depend on the view size, so they are rebuilt for each new size.
        updateShader();
    }

    /**
     * Replaces the bitmap drawn in the arc.
     */
    public void setBmp(int drawableResId) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // The id is stored so onAttachedToWindow can decode the same bitmap again after a detach.
        this.drawableResId = drawableResId;
        bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        updateShader();
        invalidate();
    }

    /**
     * Sets the sweep angle; a full-circle view always uses 360 degrees.
     */
    public void setDegree(float degree) {
        // The angle is not clamped, so values above 360 or below 0 go straight to drawArc.
        sweepAngle = degree;
        if (fullCircle) {
            sweepAngle = 360;
        }
        invalidate();
    }
}
