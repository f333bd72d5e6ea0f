/*
 * A square view that draws a needle bitmap, fitted into its bounds and rotated by a clamped
 * degree. The degree changes either through dragging or through setDegree. Size changes compute
 * the bitmap's source rectangle, the view's destination rectangle and a touch centre, and onDraw
 * rebuilds its matrix from these on every frame. During a drag, each move event adds the angle
 * change since the previous event to degree, clamps it, and reports it to the listener. Releasing
 * the touch sends a final callback with the degree.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * Shows a needle bitmap that the user can rotate by dragging, kept between a minimum and a
 * maximum degree.
 */
public class NeedleRoundView extends View {
    /**
     * Touch angle at the previous event, so each move adds only the change since then.
     */
    private float startAngle;
    /**
     * Touch rotation centre. updateGeometry sets both coordinates to half of the diagonal it
     * picks.
     */
    private float centerX;
    private float centerY;
    private float touchX;
    private float touchY;

    private double diagonal; // diagonal used to locate the rotation center
    private int bitmapWidth;
    private int bitmapHeight;
    private float viewWidth;
    private float viewHeight;

    /**
     * Read from the styled attributes, 45 and 315 by default. degree starts at 0 and is clamped
     * into this range only by a drag or by setDegree.
     */
    private final float minDegree;
    private final float maxDegree;

    private Bitmap bitmap;
    private RectF srcRect;
    private RectF dstRect;
    private Paint paint = new Paint();
    private Matrix matrix;
    private float degree;
    private boolean enabled = true;

    private DegreeListener listener;
    private PaintFlagsDrawFilter drawFilter;

    public interface DegreeListener {

        /**
         * Triggered when the degree changed.
         */
        void onDegreeChange(float degree);

        /**
         * Triggered when a drag is finished.
         */
        void onDragEnd(float degree);

        /**
         * Triggered when a drag is moving.
         */
        void onDragMove();
    }

    public NeedleRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NeedleRoundView);
        int drawableResId = ta.getResourceId(1, 0);
        minDegree = ta.getFloat(2, 45.0f);
        maxDegree = ta.getFloat(0, 315.0f);
        bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        ta.recycle();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        matrix = new Matrix();
    }

    /**
     * Uses the view's diagonal when the bitmap is larger than the view in either direction, and
     * the bitmap's own diagonal otherwise. For a 60 by 80 bitmap in a larger view, the diagonal is
     * 100 and the centre is (50, 50). Without a bitmap it returns early and keeps the previous
     * values.
     */
    private void updateGeometry() {
        if (bitmap == null) {
            return;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        double diagonalSquared;
        if (viewWidth < bitmapWidth || viewHeight < bitmapHeight) {
            diagonalSquared = viewWidth * viewWidth + viewHeight * viewHeight;
        } else {
            diagonalSquared = bitmapWidth * bitmapWidth + bitmapHeight * bitmapHeight;
        }
        diagonal = Math.sqrt(diagonalSquared);
        centerX = (float) (diagonal / 2);
        centerY = (float) (diagonal / 2);
    }

    /**
     * Returns the direction from (x0, y0) to (x1, y1) in degrees from the positive x axis. Screen
     * y grows downward, so angles grow clockwise and fall in [0, 360). For example, 1 right and 1
     * down gives atan(1) = 45. A point straight above, or at the same spot, gives -90 instead of
     * 270.
     */
    private static float angleBetween(float x0, float y0, float x1, float y1) {
        x1 -= x0;
        y1 -= y0;
        float absYoverX;
        double angle;
        if (x1 != 0) {
            absYoverX = (float) Math.abs(y1 / x1);
            if (x1 > 0) {
                if (y1 >= 0) {
                    angle = Math.atan(absYoverX);
                } else {
                    angle = Math.PI * 2 - Math.atan(absYoverX);
                }
            } else {
                if (y1 >= 0) {
                    angle = Math.PI - Math.atan(absYoverX);
                } else {
                    angle = Math.atan(absYoverX) + Math.PI;
                }
            }
        } else {
            if (y1 > 0) {
                angle = Math.PI / 2;
            } else {
                angle = -Math.PI / 2;
            }
        }
        angle = (angle * 180 / Math.PI);
        return (float) angle;
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits the bitmap centred into the view, then rotates it by degree around the view centre.
        // srcRect and dstRect are set in onSizeChanged (srcRect again by setBmp), so the view must
        // be sized before it draws.
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
        // Moving to the origin, rotating and moving back turns the bitmap about the view centre.
        // setRectToRect resets the matrix first, so rotations do not pile up across frames.
        matrix.postTranslate(-viewWidth / 2, -viewHeight / 2);
        matrix.postRotate(degree);
        matrix.postTranslate(viewWidth / 2, viewHeight / 2);
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(bitmap, matrix, paint);
        super.onDraw(canvas);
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
        updateGeometry();
        srcRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        dstRect = new RectF(0, 0, viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view does not consume the event, so other handlers can take it.
        if (!enabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                startAngle = angleBetween(centerX, centerY, touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onDragEnd(degree);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                float currentAngle = angleBetween(centerX, centerY, touchX, touchY);
                // Fixes jumps across the 0/360 boundary. From 350 to 5, the raw offset of -345
                // becomes 15. From -90 (straight up) to 355, the raw offset of 445 becomes 85.
                float offset = (currentAngle - startAngle);
                if (offset < -270) {
                    offset = offset + 360;
                } else if (offset > 270) {
                    offset = offset - 360;
                }
                degree = degree + offset;

                // Clamped after every move, so dragging past an end keeps the needle at that end.
                if (degree > maxDegree) {
                    degree = maxDegree;
                }
                if (degree < minDegree) {
                    degree = minDegree;
                }

                if (listener != null) {
                    listener.onDegreeChange(degree);
                }
                if (listener != null) {
                    listener.onDragMove();
                }
                startAngle = currentAngle;
                postInvalidate();
                break;
        }
        // Consuming the down event is what makes the view receive the move and up events that
        // follow.
        return true;
    }

    /**
     * Replaces the needle bitmap.
     */
    public void setBmp(int drawableResId) {
        // The old bitmap is recycled before the new one is decoded. Only srcRect is rebuilt here,
        // because dstRect depends only on the view size.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        updateGeometry();
        srcRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        postInvalidate();
    }

    /**
     * Sets the needle angle, kept within the allowed range.
     */
    public void setDegree(float degree) {
        // maxDegree is checked first and minDegree last. With min 45 and max 315, 400 gives 315
        // and 10 gives 45. No listener is called.
        this.degree = degree;

        if (this.degree > maxDegree) {
            this.degree = maxDegree;
        }

        if (this.degree < minDegree) {
            this.degree = minDegree;
        }

        postInvalidate();
    }

    /**
     * Enables or disables rotating by touch.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the listener for angle changes.
     */
    public void setOnChangeListener(DegreeListener listener) {
        this.listener = listener;
    }
}
