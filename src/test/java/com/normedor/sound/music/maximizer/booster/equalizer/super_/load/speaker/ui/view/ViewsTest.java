package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The custom views' rules: the needle drag, the ring's and needle's art, the LED level bar, and
 * the selected states of ColorTextView and MaxVolumeView.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static Context themed(int style) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), style);
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void needleDragAddsEachStepAcrossZeroAndClamps() {
        NeedleRoundView needle = new NeedleRoundView(themed(R.style.AppTheme0), null);
        needle.layout(0, 0, 200, 200);
        // The needle art is 113 px square and fits the view, so the turn centre is half its
        // diagonal on both axes.
        float c = (float) (Math.sqrt(2 * 113 * 113) / 2);
        final List<Float> changes = new ArrayList<>();
        final float[] ended = {-1};
        needle.setOnChangeListener(new NeedleRoundView.DegreeListener() {
            @Override
            public void onDegreeChange(float degree) {
                changes.add(degree);
            }

            @Override
            public void onDragEnd(float degree) {
                ended[0] = degree;
            }

            @Override
            public void onDragMove() {
            }
        });
        needle.setDegree(100);
        // From the right of the centre (0) to below it (90): a quarter turn clockwise.
        assertTrue(needle.onTouchEvent(touch(MotionEvent.ACTION_DOWN, c + 50, c)));
        needle.onTouchEvent(touch(MotionEvent.ACTION_MOVE, c, c + 50));
        assertEquals(190, needle.getDegree(), 0.01f);
        // From 350 to 10 degrees is a step of +20, not -340.
        double a = Math.toRadians(10);
        needle.onTouchEvent(touch(MotionEvent.ACTION_DOWN, c + 50 * (float) Math.cos(a), c - 50 * (float) Math.sin(a)));
        needle.onTouchEvent(touch(MotionEvent.ACTION_MOVE, c + 50 * (float) Math.cos(a), c + 50 * (float) Math.sin(a)));
        assertEquals(210, needle.getDegree(), 0.01f);
        // Past the end stop the degree stays at 315 for theme 0, and the release reports it.
        needle.onTouchEvent(touch(MotionEvent.ACTION_DOWN, c + 50, c));
        needle.onTouchEvent(touch(MotionEvent.ACTION_MOVE, c, c + 50));
        needle.onTouchEvent(touch(MotionEvent.ACTION_MOVE, c - 50, c + 0.001f));
        needle.onTouchEvent(touch(MotionEvent.ACTION_UP, c - 50, c + 0.001f));
        assertEquals(315, needle.getDegree(), 0f);
        assertEquals(315, ended[0], 0f);
        assertEquals(4, changes.size());
        assertEquals(190, changes.get(0), 0.01f);

        // Disabled, touches pass through and the degree stays.
        needle.setEnable(false);
        assertFalse(needle.onTouchEvent(touch(MotionEvent.ACTION_DOWN, c, c + 50)));
        assertEquals(315, needle.getDegree(), 0f);
    }

    @Test
    public void ringAndNeedleKeepTheirArtInStep() {
        // A layout's sweep angle is a number.
        RingRoundView angled = new RingRoundView(themed(R.style.AppTheme0),
                Robolectric.buildAttributeSet().addAttribute(R.attr.ringDegree, "120").build());
        assertEquals(120f, angled.getDegree(), 0f);

        // Detached and attached again, the ring decodes its art anew and resizes without setBmp.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        RingRoundView ring = new RingRoundView(themed(R.style.AppTheme0), null);
        frame.addView(ring);
        frame.removeView(ring);
        frame.addView(ring);
        ring.layout(0, 0, 300, 300);
        ring.draw(new Canvas());

        // A needle of another size after layout still fits the view: 64 px art in 200 px.
        NeedleRoundView needle = new NeedleRoundView(themed(R.style.AppTheme0), null);
        needle.layout(0, 0, 200, 200);
        needle.setBmp(R.drawable.knob_ring);
        final float[] drawn = new float[1];
        needle.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawn[0] = matrix.mapRadius(bitmap.getWidth());
            }
        });
        assertEquals(200f, drawn[0], 0.01f);
    }

    /** Records what the LED painter draws. */
    private static final class RectCanvas extends Canvas {
        RectF rect;
        Paint paint;

        @Override
        public void drawRect(RectF r, Paint p) {
            rect = new RectF(r);
            paint = p;
        }
    }

    @Test
    public void ledViewFillsItsLevelFromTheBottom() {
        LedView led = new LedView(themed(R.style.AppTheme0), null);
        led.layout(0, 0, 20, 100);

        RectCanvas canvas = new RectCanvas();
        led.draw(canvas);
        assertNull("level 0 draws nothing", canvas.rect);

        led.levelNum = 0.25f;
        led.draw(canvas);
        assertEquals(new RectF(0, 75, 20, 100), canvas.rect);
        assertTrue(canvas.paint.getShader() instanceof BitmapShader);

        led.levelNum = 1f;
        led.draw(canvas);
        assertEquals(new RectF(0, 0, 20, 100), canvas.rect);
    }

    @Test
    public void colorTextViewSelectionPaintsOrSwitchesFont() {
        Context context = themed(R.style.AppTheme0);
        ColorTextView shaded = new ColorTextView(context, null);
        shaded.setSelected(true);
        Object shader = shaded.getPaint().getShader();
        assertTrue(shader instanceof BitmapShader);
        shaded.setSelected(false);
        assertNull(shaded.getPaint().getShader());
        shaded.setSelected(true);
        assertSame("the first selection's shader is reused", shader, shaded.getPaint().getShader());

        ColorTextView fonts = new ColorTextView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ctvUseShader, "false").build());
        assertEquals(context.getResources().getFont(R.font.text_regular), fonts.getTypeface());
        fonts.setSelected(true);
        assertNull(fonts.getPaint().getShader());
        assertEquals(context.getResources().getFont(R.font.text_bold), fonts.getTypeface());
        fonts.setSelected(false);
        assertEquals(context.getResources().getFont(R.font.text_regular), fonts.getTypeface());
    }

    @Test
    public void maxVolumeViewSelectsByItsThemesLayout() {
        // Theme 0 uses a star layout: selecting shows the spinning star, deselecting hides it.
        MaxVolumeView star = new MaxVolumeView(themed(R.style.AppTheme0), null);
        View spin = star.findViewById(R.id.iv_max_star_spin);
        star.setSelected(true);
        assertEquals(View.VISIBLE, spin.getVisibility());
        assertTrue(spin.getAnimation() != null);
        star.setSelected(false);
        assertEquals(View.GONE, spin.getVisibility());
        assertFalse(star.findViewById(R.id.tv_max).isSelected());

        // Theme 2 uses the fading overlay layout, whose text gets the padding; its selected text
        // is white, and deselecting brings back the layout's grey.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "theme_num", 2);
        MaxVolumeView fade = new MaxVolumeView(themed(R.style.AppTheme2), null);
        assertNull(fade.findViewById(R.id.iv_max_star_spin));
        TextView text = fade.findViewById(R.id.tv_max);
        assertNotEquals(0, text.getPaddingLeft());
        assertEquals(0, text.getPaddingBottom());
        View overlay = fade.findViewById(R.id.iv_max_overlay);
        fade.setSelected(true);
        assertTrue(text.isSelected());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertTrue(overlay.getAnimation() != null);
        fade.setSelected(false);
        assertFalse(text.isSelected());
        assertEquals(0xFFBDBDBD, text.getCurrentTextColor());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
