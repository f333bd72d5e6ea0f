/*
 * Drives MainActivity on the default phone configuration through its lifecycle, with the music
 * stream set before start so the screen syncs from it. Helpers stand in for the user: drag moves
 * the SeekBar as a user would and sends the stop-tracking callback, turn calls the knob's private
 * DegreeListener, quarterTurn sends touch events, and startedService runs the boost service for
 * the last start request. Statics shared across tests are reset before each one. The numbers
 * follow two scales: stream steps 0 to 15 shown as truncated percents, and knob degrees mapped
 * linearly over the theme's range (45 to 315 here) to a boost percent.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.service.ExtraVolumeService;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.NotificationHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerController;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.RecreateGuard;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen on a phone (jobs 3-8, 16, 17), driven through MainActivity as the app joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are set by launch, so every helper that uses them needs launch to have run first
     * in the same test.
     */
    private MainActivity activity;
    private AudioManager audio;

    @Before
    public void resetStatics() {
        // These statics would otherwise keep a service, a notification builder or a guard flag
        // from an earlier test.
        PlayerController.volumeService = null;
        NotificationHelper.builder = null;
        RecreateGuard.enabled = false;
        // butterknife's click debounce is static and re-enabled by a post that a finished test may drop
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Opens the screen with the music stream at 7 of 15. */
    private MainActivity launch() {
        return launch(7);
    }

    private MainActivity launch(int volume) {
        // Only create runs here, so the stream volume can be set before start and resume and the
        // screen syncs from it.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // The remaining lifecycle calls follow the system's order. visible attaches the window so
        // that the views are laid out and get a size.
        controller.start().postCreate(null).resume().visible();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // performClick runs the listener at once, and idling then flushes anything it posted.
        view.performClick();
        idle();
    }

    /** A user drag of the slider to the given percent. */
    private void drag(int percent) {
        SeekBar bar = activity.mSeekbarVolume;
        // setProgressInternal with fromUser true makes the listener see a user change, which
        // setProgress would not give. The last false turns off animation.
        ReflectionHelpers.callInstanceMethod(bar, "setProgressInternal", ClassParameter.from(int.class, percent),
            ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        // No touch took place, so the stop-tracking callback that commits the drag is called by
        // hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private NeedleRoundView.DegreeListener knob() throws Exception {
        // The listener field is private and is read again on each call, so it always reflects the
        // knob's current listener.
        Field field = NeedleRoundView.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (NeedleRoundView.DegreeListener) field.get(activity.mNRBoost);
    }

    /** Turns the knob to the degree and, if asked, lets go. */
    private void turn(float degree, boolean release) throws Exception {
        // onDegreeChange alone only moves the knob. onDragEnd is the release, and
        // presetMatchingRules relies on moves without it.
        knob().onDegreeChange(degree);
        if (release) {
            knob().onDragEnd(degree);
        }
    }

    /** A finger's quarter turn clockwise around the knob's visible centre; returns how far the needle turned. */
    static float quarterTurn(NeedleRoundView knob) {
        float before = knob.getDegree();
        // Half the width is used as the centre on both axes, which assumes a square knob. The
        // touch points lie on a circle of radius c/2.
        float c = knob.getWidth() / 2f;
        for (int step = 0; step <= 9; step++) {
            // The angles run from 90 to 180 degrees in 10 degree steps. With y pointing down, the
            // finger goes from straight below the centre to its left, a clockwise quarter turn.
            double a = Math.toRadians(90 + step * 10);
            // The first event is a down and the rest are moves. No up is sent.
            knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                (float) (c + c / 2 * Math.cos(a)), (float) (c + c / 2 * Math.sin(a)), 0));
        }
        return knob.getDegree() - before;
    }

    private int stream() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Which of 60, 100, 160 and max are highlighted, e.g. "0100". */
    private String presets() {
        // The digits follow the order 60, 100, 160, max. For example, only 100 selected gives
        // "0100".
        return (activity.mTvPreset60.isSelected() ? "1" : "0") + (activity.mTvPreset100.isSelected() ? "1" : "0")
            + (activity.mTvPreset160.isSelected() ? "1" : "0") + (activity.maxVolume.isSelected() ? "1" : "0");
    }

    private static float gain(ExtraVolumeService service) throws Exception {
        Field field = ExtraVolumeService.class.getDeclaredField("loudnessEnhancer");
        field.setAccessible(true);
        return ((LoudnessEnhancer) field.get(service)).getTargetGain();
    }

    /** Runs the boost service as the system would for the screen's last start request. */
    private ExtraVolumeService startedService() {
        // getNextStartedService removes the intent it returns, so each call needs its own start
        // request from the screen.
        Intent start = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(ExtraVolumeService.class, start).create().startCommand(0, 1).get();
    }

    private String notificationText() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(7355).extras.getCharSequence("android.text").toString();
    }

    /**
     * Theme 4 resolves needleMinDegree to 85, and the knob opens at that start.
     */
    @Test
    public void storedThemePicksStyleAndKnobRange() {
        // 4 and 5 map crosswise to AppTheme5 and AppTheme4; the knob starts at the theme's start degree
        PreferenceHelper.putInt(app, "theme_num", 4);
        launch();
        TypedValue min = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.needleMinDegree, min, true);
        assertEquals(85f, min.getFloat(), 0f);
        assertEquals(85f, activity.mNRBoost.getDegree(), 0f);
        activity.mNRBoost.setDegree(360);
        // setDegree clamps to the theme's range, so 360 lands on the end stop at 275.
        assertEquals(275f, activity.mNRBoost.getDegree(), 0f);

        PreferenceHelper.putInt(app, "theme_num", 5);
        // A new launch builds a fresh activity, and theme 5 starts its knob at 55.
        launch();
        assertEquals(55f, activity.mNRBoost.getDegree(), 0f);
    }

    @Test
    public void sliderSetsStreamIconSavedVolumeAndPreset() {
        launch();
        // 7 of 15 steps is 46.67 percent, truncated to 46.
        assertEquals(46, activity.mSeekbarVolume.getProgress());
        drag(100);
        // 100 percent is step 15. It selects the 100 preset and is stored as volume_value.
        assertEquals(15, stream());
        assertEquals("0100", presets());
        assertEquals(100, PreferenceHelper.getInt(app, "volume_value"));
        drag(0);
        // Dragging to 0 silences the stream and clears the mute icon and the highlight.
        // savedVolume keeps the last level, 100, for a later unmute.
        assertEquals(0, stream());
        assertFalse(activity.mIvVolume.isActivated());
        assertEquals("0000", presets());
        assertEquals(100, (int) activity.viewModel.savedVolume.getValue());
    }

    @Test
    public void muteAndRestore() {
        // A stored 50 percent on the 45 to 315 range opens the knob at 45 + 0.5 × 270 = 180.
        PreferenceHelper.putFloat(app, "boost_degree_percent", 50f);
        launch();
        // the dial opens on the stored boost
        assertEquals(180f, activity.mNRBoost.getDegree(), 0f);
        assertEquals(180f, activity.mRdBoost.getDegree(), 0f);
        assertTrue(activity.mIvVolume.isActivated());
        click(activity.mIvVolume);
        // Muting zeroes both the stream and the slider and sets the knob back to its start of 45,
        // so the boost is off.
        assertEquals(0, stream());
        assertEquals(0, activity.mSeekbarVolume.getProgress());
        assertEquals(45f, activity.mNRBoost.getDegree(), 0f);
        assertEquals("0000", presets());

        click(activity.mIvVolume);
        // Unmuting brings back step 7, or 46 percent, and the stored knob position of 180.
        assertEquals(46, activity.mSeekbarVolume.getProgress());
        assertEquals(7, stream());
        assertEquals(180f, activity.mNRBoost.getDegree(), 0f);
        // every step comes back as itself
        for (int step = 1; step <= 15; step++) {
            // The step is set from outside, and pause and resume resync the screen before each
            // mute and unmute round trip.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, step, 0);
            activity.onPause();
            activity.onResume();
            click(activity.mIvVolume);
            click(activity.mIvVolume);
            assertEquals(step, stream());
        }
    }

    @Test
    public void unmuteWithNothingSavedKeepsSilence() {
        // Launching at 0 leaves no level saved, so an unmute has nothing to restore and stays
        // silent.
        launch(0);
        assertFalse(activity.mIvVolume.isActivated());
        click(activity.mIvVolume);
        assertEquals(0, stream());
        assertEquals(0, activity.mSeekbarVolume.getProgress());
    }

    @Test
    public void volumeKeysMoveOneStepAndSliderFollows() {
        launch();
        // The handled key returns true and moves one step, so 8 of 15 is 53.3 percent, shown as
        // 53.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(8, stream());
        assertEquals(53, activity.mSeekbarVolume.getProgress());
        // 9 of 15 is 60 %: the highlight follows at once
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("1000", presets());
        for (int i = 0; i < 3; i++) {
            // Three steps down from 9 reach 6, which is 40 percent and matches no preset.
            activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        }
        assertEquals(6, stream());
        assertEquals(40, activity.mSeekbarVolume.getProgress());
        assertEquals("0000", presets());
    }

    @Test
    public void knobBoostsThroughBoundServiceAndReleaseStoresPercent() throws Exception {
        // The service is created but not started. Its binder is registered so that the screen's
        // bindService connects to this instance.
        ExtraVolumeService service = Robolectric.buildService(ExtraVolumeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ExtraVolumeService.class), service.onBind(new Intent()));
        launch();
        // 180 on the 45 to 315 range is (180 - 45) / 270 = 50 percent. It is stored, the ring
        // follows, the service is asked to start and the notification reads 100 + 50.
        turn(180, true);
        assertEquals(180f, activity.mRRBoost.getDegree(), 0f);
        assertEquals(50f, PreferenceHelper.getFloat(app, "boost_degree_percent"), 0.001f);
        assertEquals(ExtraVolumeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Boost volume 150%", notificationText());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The boost notification is marked as an ongoing event.
        assertTrue((shadowOf(manager).getNotification(7355).flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
        // Idling lets the pending bind deliver its connection to the screen.
        idle();
        // once connected the dial keeps the boost and each turn sets the enhancer's gain
        assertEquals(180f, activity.mNRBoost.getDegree(), 0f);
        turn(315, true);
        // 315 is the end stop, 100 percent, and so a gain of 8000.
        assertEquals(8000f, gain(service), 0f);
        turn(45, true);
        // The start position 45 is 0 percent. The gain drops to 0 and the boost notification is
        // removed.
        assertEquals(0f, gain(service), 0f);
        assertEquals(null, shadowOf(manager).getNotification(7355));
        // releases bind once; the screen leaves no binding behind
        turn(100, true);
        // onDestroy must unbind, so no connections remain afterwards.
        activity.onDestroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void needleFollowsFingerAroundKnobCentre() {
        assertEquals(90f, quarterTurn(launch().mNRBoost), 5f);
    }

    @Test
    public void presetsSetVolumeBoostAndHighlightWithWarningOnce() throws Exception {
        launch();
        // The normal preset is step 9, which is 60 percent.
        click(activity.mConPresetNormal);
        assertEquals(9, stream());
        assertEquals(60, activity.mSeekbarVolume.getProgress());
        assertEquals("1000", presets());

        // 160 warns first; cancel keeps the highlight in sync with the unchanged volume and knob
        click(activity.mConPreset160);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        click(warning.findViewById(R.id.rl_cancel));
        assertEquals("1000", presets());
        assertEquals(9, stream());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(null, shadowOf(manager).getNotification(7355));

        // OK starts the boost service, which applies 60 % as a gain of 4800
        click(activity.mConPreset160);
        // Confirming 160 sets the stream to 15 and the knob to 45 + 0.6 × 270 = 207, with 60 × 80
        // = 4800 as the gain.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok));
        assertEquals(15, stream());
        assertEquals(207f, activity.mNRBoost.getDegree(), 0f);
        assertEquals("0010", presets());
        assertEquals("Boost volume 160%", notificationText());
        assertEquals(4800f, gain(startedService()), 0f);

        // max: the rating dialog comes on its first click, then no warning any more
        click(activity.mConPreset200);
        // Declining the rating still applies max: the knob moves to 315 and the gain to 8000.
        Dialog rating = ShadowDialog.getLatestDialog();
        click(rating.findViewById(R.id.rate_dialog_negative));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(315f, activity.mNRBoost.getDegree(), 0f);
        assertEquals("0001", presets());
        assertEquals(8000f, gain(startedService()), 0f);

        // The 100 preset turns the boost off, so the knob returns to its start of 45.
        click(activity.mConPreset100);
        assertEquals(45f, activity.mNRBoost.getDegree(), 0f);
        assertEquals("0100", presets());
    }

    @Test
    public void maxAppliesWhenRatingCannotShow() {
        // With the warning flag stored and no active network, a click on max must still apply the
        // preset.
        PreferenceHelper.putBoolean(app, "volume_warning_appeared", true);
        launch();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity.mConPreset200);
        assertEquals(315f, activity.mNRBoost.getDegree(), 0f);
        assertEquals("0001", presets());
    }

    @Test
    public void bannerIsRequestedAndHiddenOnShortScreens() {
        launch();
        // The banner container holds an AdView as its first child but is hidden on the default
        // screen size.
        assertTrue(activity.mAdBanner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.mAdBanner.getVisibility());

        // New qualifiers only affect activities created afterwards, so the screen is launched
        // again on a 900 dp tall screen.
        RuntimeEnvironment.setQualifiers("w411dp-h900dp");
        launch();
        assertEquals(View.VISIBLE, activity.mAdBanner.getVisibility());
    }

    /** The colour a control's placeholder shows in its current state. */
    static int colour(View control) {
        // getCurrent picks the drawable for the view's current state. Anything other than a
        // GradientDrawable inside an ImageView throws ClassCastException.
        return ((GradientDrawable) ((ImageView) control).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void eachControlHasItsOwnColourAndItsStatesDiffer() {
        launch();
        Set<Integer> colours = new HashSet<>();
        // Six controls, plus the two toggled states added below, should give 8 distinct colours.
        for (View control : new View[] {activity.mIvMenu, activity.ivSkin, activity.mIvVolume, activity.mIvPre, activity.mIvPlayButton, activity.mIvPlayerNext}) {
            colours.add(colour(control));
        }
        // muted, and playing
        activity.mIvVolume.setActivated(false);
        activity.mIvPlayButton.setActivated(true);
        colours.add(colour(activity.mIvVolume));
        colours.add(colour(activity.mIvPlayButton));
        assertEquals(8, colours.size());
    }

    @Test
    public void skinButtonOpensThemePicker() {
        launch();
        click(activity.ivSkin);
        // The skin button opens the theme picker and sets first_install to true.
        assertEquals(ThemeSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceHelper.getBoolean(app, "first_install", false));
    }

    @Test
    public void phoneBindingShowsTrackPlayStateAndLeds() {
        launch();
        activity.viewModel.title.setValue("Song");
        activity.viewModel.artist.setValue("Band");
        activity.viewModel.musicActive.setValue(true);
        // A system volume of 25 percent shows as an LED level of 0.25.
        activity.viewModel.systemVolume.setValue(25f);
        activity.viewModel.boostDegree.setValue(100f);
        idle();
        // Advancing the clock 50 ms also runs updates posted with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals("Song", activity.mTvSongName.getText().toString());
        assertEquals("Band", activity.mTvArtist.getText().toString());
        assertTrue(activity.mIvPlayButton.isActivated());
        assertEquals(0.25f, activity.mLedLeft1.levelNum, 0f);
        assertEquals(0.25f, activity.mLedRight1.levelNum, 0f);
        // the knob shows the boost in force, not the view model's degree
        assertEquals(45f, activity.mNRBoost.getDegree(), 0f);
    }

    @Test
    public void percentAndStepRules() {
        launch();
        // keys clamp at the top of the stream
        drag(100);
        // At step 15 a key up is clamped, so the stream and slider stay at the top.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(15, stream());
        assertEquals(100, activity.mSeekbarVolume.getProgress());
        // coming back resyncs from the stream: 3 of 15 is 20 %
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        activity.onPause();
        activity.onResume();
        assertEquals(20, activity.mSeekbarVolume.getProgress());
    }

    @Test
    public void knobReleaseLogsItsBucket() throws Exception {
        PreferenceHelper.putInt(app, "theme_num", 2);
        launch();
        // theme 2 travels from 70 to 290: 180 is logged in the third fifth
        ShadowLog.clear();
        // Theme 2 spans 220 degrees, so 180 is (180 - 70) / 220 = 50 percent, inside the 40 to 60
        // fifth.
        turn(180, true);
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.endsWith("vb_move_to_below_60"));
        // the end stop is folded into the top bucket
        ShadowLog.clear();
        // 290 is 100 percent, which falls past the last fifth and is counted in the top bucket.
        turn(290, true);
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.endsWith("vb_move_to_below_100"));
    }

    @Test
    public void presetMatchingRules() throws Exception {
        launch();
        assertEquals("0000", presets());
        // Exactly 60 and exactly 100 select their presets.
        drag(60);
        assertEquals("1000", presets());
        drag(100);
        assertEquals("0100", presets());
        // 160 is the 60 % knob position (207 with a start of 45) give or take less than 3 degrees
        turn(209.5f, false);
        assertEquals("0010", presets());
        // 207 is the 60 percent position. 209.5 is 2.5 degrees off and still matches, while 210 is
        // 3 off and matches nothing.
        turn(210, false);
        assertEquals("0000", presets());
        // The end stop at 315 selects max.
        turn(315, false);
        assertEquals("0001", presets());
        // 99 percent is not 100, so no preset is selected.
        drag(99);
        assertEquals("0000", presets());
    }
}
