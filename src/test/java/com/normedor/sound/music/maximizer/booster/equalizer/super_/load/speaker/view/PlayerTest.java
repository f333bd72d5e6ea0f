/*
 * Robolectric tests that drive MainActivity's player jobs through the real screen. They cover the
 * boost preset notification, the media-key buttons, the no-player dialog, track broadcasts and
 * their persistence, the visualizer loop feeding the LED views, and the music-active polling.
 * setUp marks the cold start as done, so the permission dialog stays away, and empties the shared
 * session store so no track or session leaks between tests. The receiver loader and the visualizer
 * loop run on real background threads, so await polls with short sleeps while draining the main
 * looper. CaptureRangeShadow is also applied by PermissionTest.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The player jobs of the main screen, run through MainActivity as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** Robolectric's Visualizer gives no capture size range; a device gives one. */
    @Implements(Visualizer.class)
    public static class CaptureRangeShadow extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Index 0 is the minimum and index 1 the maximum capture size, in the order
            // Visualizer.getCaptureSizeRange returns them.
            return new int[] {128, 1024};
        }
    }

    /**
     * The same application object backs preferences, broadcasts, notifications and the shadowed
     * package manager in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With this flag set, the screen treats the cold start as finished and does not open the
        // permission dialog on launch.
        PreferenceHelper.putBoolean(app, "cold_start_app_finish", true);
        // The store is a singleton that outlives each test; commit() clears it synchronously,
        // before the activity reads it.
        PlayerSessionStore.getInstance(app).prefs.edit().clear().commit();
    }

    private static ActivityController<MainActivity> open() {
        // Returns the controller after setup(), so callers get an activity that is already resumed
        // and can pause it from there.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Reads the activity's volumeController field as a PlayerController, the object that owns the
     * receivers, the visualizer helper and the loop thread.
     */
    private static PlayerController controller(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("volumeController");
        field.setAccessible(true);
        return (PlayerController) field.get(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background threads (receiver loader, visualizer loop) run for real; waits up to 3 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 150 rounds of 20 ms give about 3 s. Each round drains the main looper so that results
        // posted by background threads are applied, and the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(MainActivity activity, int id) {
        // Reads the current text of a TextView on the screen as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boostPresetPostsTheBoostNotification() {
        PreferenceHelper.putBoolean(app, "volume_warning_appeared", true);
        MainActivity activity = open().get();
        activity.findViewById(R.id.con_preset_160).performClick();
        idle();
        // The boost notification is posted under id 7355.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7355);
        assertEquals("Boost volume 160%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The 160% preset stores only the part above 100%: 160 − 100 = 60.
        assertEquals(60f, PreferenceHelper.getFloat(app, "boost_degree_percent"), 0.01f);
    }

    @Test
    public void playerControlsSendMediaKeysAndOpenAPlayer() {
        MainActivity activity = open().get();
        AudioManager audioManager = activity.getSystemService(AudioManager.class);
        // Previous, play and next are pressed in this order, and the key codes are expected in the
        // same order.
        for (int id : new int[] {R.id.iv_pre, R.id.iv_play_button, R.id.iv_player_next}) {
            activity.findViewById(id).performClick();
            idle();
        }
        List<Integer> codes = new ArrayList<>();
        for (KeyEvent event : shadowOf(audioManager).getDispatchedMediaKeyEvents()) {
            // Only key-down events are collected, so each press counts once even if an up event is
            // dispatched too.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                codes.add(event.getKeyCode());
            }
        }
        // 88, 85 and 87 are KEYCODE_MEDIA_PREVIOUS, KEYCODE_MEDIA_PLAY_PAUSE and
        // KEYCODE_MEDIA_NEXT.
        assertEquals(Arrays.asList(88, 85, 87), codes);
        // nothing started playing: the no-player dialog after 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("noPlayerDialogFragment"));

        activity.findViewById(R.id.con_screen).performClick();
        // By default Robolectric lets any intent start, so opening a player succeeds here.
        assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(app).getNextStartedActivity().getAction());
        // With activity checking on, an intent that resolves to no activity fails to start, which
        // leads the screen to the no-player toast.
        shadowOf(app).checkActivities(true);
        idle();
        activity.findViewById(R.id.con_screen).performClick();
        assertEquals(app.getString(R.string.no_player_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPlayerDialogOkOpensAPlayerOrToastsWithoutOne() {
        MainActivity activity = open().get();
        // First pass: a player resolves, so OK opens it. Second pass: none resolves, so OK leads
        // to the open-player toast that is checked after the loop.
        for (boolean installed : new boolean[] {true, false}) {
            shadowOf(app).checkActivities(!installed);
            activity.findViewById(R.id.iv_play_button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The dialog lives in a DialogFragment found by its tag, so its Dialog is taken from
            // there.
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("noPlayerDialogFragment")).getDialog();
            dialog.findViewById(R.id.rl_ok).performClick();
            assertFalse(dialog.isShowing());
            if (installed) {
                assertEquals(MediaStore.INTENT_ACTION_MUSIC_PLAYER, shadowOf(app).getNextStartedActivity().getAction());
            }
        }
        assertEquals(app.getString(R.string.open_player_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerBroadcastsShowTheTrackAndItStaysStored() throws Exception {
        ActivityController<MainActivity> screen = open();
        MainActivity activity = screen.get();
        PlayerController controller = controller(activity);
        // The receivers are registered off the main thread, so broadcasts sent before this would
        // reach no one.
        await(() -> controller.receivers != null);
        // a pause before any track is known hides the artist line; a track with an artist shows it
        screen.pause().resume();
        app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("artist", "Artist 1").putExtra("track", "Song 1").putExtra("playing", true));
        idle();
        assertEquals("Song 1", text(activity, R.id.tv_song_name));
        assertEquals("Artist 1", text(activity, R.id.tv_artist));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_artist).getVisibility());
        // The Spotify metadata and the effect session are sent together; the title shown follows
        // the latest track broadcast, and the session id goes to the store.
        app.sendBroadcast(new Intent("com.spotify.music.metadatachanged").putExtra("artist", "Artist 2").putExtra("track", "Song 2"));
        app.sendBroadcast(new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 42).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, "com.spotify.music"));
        idle();
        assertEquals("Song 2", text(activity, R.id.tv_song_name));
        assertEquals(42, PlayerSessionStore.getInstance(app).getPlayerSession());

        // Destroying the screen and opening a new one shows that the track comes back from
        // storage, not from the old activity.
        screen.pause().stop().destroy();
        MainActivity again = open().get();
        assertEquals("Song 2", text(again, R.id.tv_song_name));
        assertEquals("Artist 2", text(again, R.id.tv_artist));
    }

    @Test
    @Config(shadows = CaptureRangeShadow.class)
    public void visualizerLoopDrivesTheLedsAndAFailingCaptureShowsItsToast() throws Exception {
        // Granted before launch, so the visualizer loop starts on resume.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = open().get();
        PlayerController controller = controller(activity);
        MainViewModel model = ViewModelProviders.of(activity).get(MainViewModel.class);
        // The shadow of the controller's own Visualizer lets the test feed the waveform the loop
        // reads.
        ShadowVisualizer visualizer = Shadow.extract(controller.visualizerHelper.visualizer);
        // 8-bit samples 64 above the midpoint: half level
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // 8-bit samples are centred on 128: 192 − 128 = 64, half of the 128 swing, so the
                // level is 0.5.
                Arrays.fill(waveform, (byte) 192);
                return Visualizer.SUCCESS;
            }
        });
        // The loop publishes the level as a percentage on the model: 0.5 gives 50.
        await(() -> model.systemVolume.getValue() != null && model.systemVolume.getValue() == 50f);
        // The same level reaches the LED views as a fraction.
        assertEquals(0.5f, ((LedView) activity.findViewById(R.id.left_1)).levelNum, 0.001f);

        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // A capture that fails with an error code makes the loop stop running and show the
                // capture-failed toast.
                return Visualizer.ERROR_NO_INIT;
            }
        });
        await(() -> !controller.visualizerThread.running);
        assertEquals(app.getString(R.string.visualizer_capture_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicActiveFollowsTheAudioManagerWhileResumed() {
        ActivityController<MainActivity> screen = open();
        MainViewModel model = ViewModelProviders.of(screen.get()).get(MainViewModel.class);
        AudioManager audioManager = screen.get().getSystemService(AudioManager.class);
        shadowOf(audioManager).setIsMusicActive(true);
        // One second of simulated time is enough for the polling to pick up that music is active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(model.musicActive.getValue());

        screen.pause();
        shadowOf(audioManager).setIsMusicActive(false);
        // While paused, the polling does not run, so two seconds later the value is still the old
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(model.musicActive.getValue());
        screen.resume();
        // Resume refreshes the value right away, with no time passing.
        idle();
        assertFalse(model.musicActive.getValue());
    }
}
