/*
 * Covers the launch chain from PolicyActivity to SplashActivity to MainActivity at a fixed 360 by
 * 740 dp phone size. The FIRST_TIME_OPEN preference, which defaults to true, decides whether the
 * policy screen stays up. Accepting writes false and starts the splash. The splash waits about
 * three seconds on the main looper's clock before it starts MainActivity and finishes. The looper
 * is driven by hand, so each timing check rests on the idleFor durations used.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2: the policy gate on first and later launches, and the splash's hand-off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FirstRunTest {

    @Test
    public void firstLaunchShowsPolicyAndAcceptOpensSplash() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        TextView privacy = activity.findViewById(R.id.tv_privacy);
        Spanned text = (Spanned) privacy.getText();
        String title = activity.getString(R.string.privacy_policy);
        // The underline must cover exactly the policy title inside the longer text, so its start
        // is found by searching for the title string.
        int start = text.toString().indexOf(title);
        UnderlineSpan[] underlines = text.getSpans(0, text.length(), UnderlineSpan.class);
        // The whole text carries one underline, not one per word or per link.
        assertEquals(1, underlines.length);
        assertEquals(start, text.getSpanStart(underlines[0]));
        assertEquals(start + title.length(), text.getSpanEnd(underlines[0]));
        // With the flag unset, the default of true keeps the policy screen open.
        assertFalse(activity.isFinishing());

        // The clickable span is looked up over the title's range, so a link placed elsewhere would
        // not be found here.
        ClickableSpan[] links = text.getSpans(start, start + title.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        // Idling runs anything the click posted before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.tv_accept).performClick();
        // The default passed here is true, so reading false proves that accept stored the flag.
        assertFalse(PreferenceHelper.getBoolean(activity, "FIRST_TIME_OPEN", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToSplash() {
        // A stored false makes the policy screen start the splash and finish during setup, without
        // showing its content.
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "FIRST_TIME_OPEN", false);
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashOpensMainScreenAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash window must carry FLAG_FULLSCREEN.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Back is pressed early. The checks below show that it neither finishes the splash nor
        // starts anything.
        splash.onBackPressed();
        // After 2900 ms the delay has not yet run, so nothing has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // 200 ms more brings the clock to 3100 ms, past three seconds, so the main screen is
        // started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the splash actually sent. It must stay open after
        // 500 ms and contain the volume slider.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.seekbar_volume));
    }
}
