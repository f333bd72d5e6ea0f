/*
 * Launches MainActivity on an extra-large landscape configuration so that the tablet layout is
 * inflated, then gets its data binding from the drawer root view. Before each launch, static state
 * that would carry over between tests in one JVM is reset: the player's service handle,
 * RecreateGuard and butterknife's click debounce. The tests check three things: that the
 * activity's fields point at the binding's own views, that MainViewModel LiveData reach those
 * views with two-way text flowing back, and that only changed values are rebound. Knob turning and
 * colour reading reuse MainActivityTest's static helpers.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding.ActMainTabletBinding;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerController;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.RecreateGuard;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7: on a large screen the main screen inflates act_main_tablet through ActMainTabletBinding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land")
public class MainActivityTabletTest {
    private MainActivity activity;
    /**
     * The binding is found through base_drawer_layout, which must be its root view, otherwise
     * getBinding returns null.
     */
    private ActMainTabletBinding binding;

    @Before
    public void launch() {
        // These statics outlive a test, so they are cleared before the activity is built, not
        // after.
        PlayerController.volumeService = null;
        RecreateGuard.enabled = false;
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work posted during setup finish before the binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        binding = DataBindingUtil.getBinding(activity.findViewById(R.id.base_drawer_layout));
    }

    @Test
    public void tabletScreenShowsModelAndWritesTextBack() {
        // The activity's fields and the binding's fields are the same objects, so code that uses
        // either touches the same views.
        assertSame(activity.mDrawerLayout, binding.drawerLayout);
        assertSame(activity.mSeekbarVolume, binding.sbMenuVolume);
        assertSame(activity.mLedLeft1, binding.ledLeft);
        // The start panel is 295/360 of the screen width, truncated to an int by the cast.
        assertEquals((int) (295 * DensityUtils.getScreenWidth(activity) / 360f), activity.mLlStart.getLayoutParams().width);

        MainViewModel model = activity.viewModel;
        // systemVolume is a percent, so 50 shows as an LED level of 0.5 on both sides.
        model.systemVolume.setValue(50f);
        model.deviceName.setValue("Living room");
        // An empty Bluetooth name hides tvNameDev even though deviceName is set. A non-empty name
        // shows it and appears in tvNd1.
        model.bluetoothDevice.setValue("");
        model.isBluetoothConnected.setValue(true);
        // executePendingBindings applies the LiveData changes at once instead of on the next
        // frame.
        binding.executePendingBindings();
        assertEquals(0.5f, binding.ledLeft.levelNum, 0f);
        assertEquals(0.5f, binding.ledRight.levelNum, 0f);
        assertEquals("Living room", binding.tvNameDev.getText().toString());
        assertEquals(View.GONE, binding.tvNameDev.getVisibility());
        assertTrue(binding.btnVertical.isActivated());
        model.bluetoothDevice.setValue("Speaker");
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.tvNameDev.getVisibility());
        assertEquals("Speaker", binding.tvNd1.getText().toString());

        // Two-way binding writes view text back: tvNd1 into bluetoothDevice and tvNameDev into
        // deviceName.
        binding.tvNd1.setText("Car");
        binding.tvNameDev.setText("Phone");
        assertEquals("Car", model.bluetoothDevice.getValue());
        assertEquals("Phone", model.deviceName.getValue());

        // the main screen's jobs run on the tablet views too
        assertEquals(90f, MainActivityTest.quarterTurn(activity.mNRBoost), 5f);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The 100 preset sets the stream to its top step of 15 and the slider to 100, and selects
        // the bass boost label.
        activity.mConPreset100.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(100, binding.sbMenuVolume.getProgress());
        assertTrue(binding.tvMenuBassBoost.isSelected());
    }

    @Test
    public void eachControlHasItsOwnColourAndItsStatesDiffer() {
        Set<Integer> colours = new HashSet<>();
        // The set drops duplicate colours, so any two controls sharing a colour lower the count.
        for (int id : new int[] {R.id.iv_menu, R.id.iv_refresh, R.id.iv_settings, R.id.iv_skin, R.id.iv_volume, R.id.iv_pre,
                R.id.iv_play_button, R.id.iv_player_next, R.id.iv_mute}) {
            colours.add(MainActivityTest.colour(activity.findViewById(id)));
        }
        colours.add(MainActivityTest.colour(binding.btnVertical));
        // muted, playing and connected
        for (View toggle : new View[] {activity.mIvVolume, activity.mIvPlayButton, binding.btnVertical}) {
            toggle.setActivated(!toggle.isActivated());
            colours.add(MainActivityTest.colour(toggle));
        }
        // The nine ids plus btnVertical give 10 colours, and the three toggled states add 3 more,
        // for 13.
        assertEquals(13, colours.size());
    }

    @Test
    public void dirtyFlagsRebindOnlyWhatChanged() {
        MainViewModel model = activity.viewModel;
        model.systemVolume.setValue(20f);
        binding.executePendingBindings();
        // one LiveData changed: only its views are set again
        binding.ledLeft.levelNum = 0.9f;
        // The LED was overwritten by hand just before. If the deviceName change rebound the LED
        // too, it would reset to 0.2 and fail the check below.
        model.deviceName.setValue("Tv");
        binding.executePendingBindings();
        assertEquals(0.9f, binding.ledLeft.levelNum, 0f);
        assertEquals("Tv", binding.tvNameDev.getText().toString());
        // 30 gives 0.3, so the LED binding still runs when its own value changes.
        model.systemVolume.setValue(30f);
        binding.executePendingBindings();
        assertEquals(0.3f, binding.ledLeft.levelNum, 0f);
    }
}
