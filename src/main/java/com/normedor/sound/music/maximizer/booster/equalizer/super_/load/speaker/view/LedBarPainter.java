/*
 * Paints an LED-style level bar. It shows the bottom part of the view's bitmap, in proportion to
 * the view's level, stretched over the same fraction of the view's height. init and resize set up
 * the view's mode value and its shared Paint. draw reads the bitmap, level, size and that Paint
 * from the view each time it runs.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;

public final class LedBarPainter implements LedPainter {
    @Override
    public final void init(LedView ledView) {
        ledView.setmModeRadio(284);
    }

    
    @Override
    public final void draw(LedView ledView, Canvas canvas) {
        Bitmap mBmp = ledView.getmBmp();
        float levelNum = ledView.getLevelNum();
        int width = ledView.getWidth();
        int height = ledView.getHeight();
        Paint paint = ledView.getPaint();
        // Top row of the shown slice of the source bitmap: with a 200-px-tall bitmap and levelNum
        // 0.25, height2 = 200 - 50 = 150, so rows 150..200 are shown.
        int height2 = (int) (mBmp.getHeight() - (mBmp.getHeight() * levelNum));
        int height3 = mBmp.getHeight();
        RectF rectF = new RectF(0.0f, height2, mBmp.getWidth(), height3);
        // The target is the same fraction at the view's bottom: a 400-px-tall view at level 0.25
        // gives rows 300..400.
        RectF rectF3 = new RectF(0.0f, (int) (height - (levelNum * height)), width, height);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, rectF3, Matrix.ScaleToFit.FILL);
        // The matrix places the shader so the source slice lands on the target rect, with the
        // bitmap scaled on both axes.
        BitmapShader shader = new BitmapShader(mBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Maps the source slice through the matrix back into rectF3; with FILL the result equals
        // the target rect.
        matrix.mapRect(rectF3, rectF);
        canvas.drawRect(rectF3, paint);
    }
    @Override
    public final void resize(LedView ledView) {
        Paint paint = ledView.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
    }
}
