/*
 * Exercises the boost service under Robolectric. Each test stores a boost percent in preferences,
 * creates and starts the service, then checks its foreground notification and the target gain of
 * its private LoudnessEnhancer, which is read by reflection. Further tests cover the binder
 * interface and the shutdown when the task is removed. The stored percent drives two values: the
 * notification text shows 100 plus the percent, and the gain is 80 millibels per percent, so 60
 * gives "Playing 160%" and 4800.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Process;
import android.view.KeyEvent;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.VolumeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtraVolumeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The enhancer field is private, so its target gain is read by reflection. Renaming the field
     * breaks this with NoSuchFieldException, and a null enhancer at that moment gives a
     * NullPointerException.
     */
    private static float gain(ExtraVolumeService service) throws Exception {
        Field field = ExtraVolumeService.class.getDeclaredField("loudnessEnhancer");
        field.setAccessible(true);
        return ((LoudnessEnhancer) field.get(service)).getTargetGain();
    }

    /**
     * The percent is written before the service is built so that its start sees the stored value.
     * startCommand(0, 1) passes no flags and start id 1.
     */
    private ExtraVolumeService start(float percent) {
        PreferenceHelper.putFloat(app, "boost_degree_percent", percent);
        return Robolectric.buildService(ExtraVolumeService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void startedWithStoredPercentBoostsInForeground() throws Exception {
        ExtraVolumeService service = start(60f);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Playing 160%", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // 60 percent at 80 millibels a point gives 4800.
        assertEquals(4800f, gain(service), 0f);
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void startRulesAtAndNearZero() throws Exception {
        // A stored 0 makes the service stop itself and never post a foreground notification.
        ExtraVolumeService stopped = start(0f);
        assertTrue(shadowOf(stopped).isStoppedBySelf());
        assertNull(shadowOf(stopped).getLastForegroundNotification());
        // a fraction of a percent is shown and applied as 1%
        ExtraVolumeService small = start(0.4f);
        assertEquals("Playing 101%", shadowOf(small).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The 0.4 is applied as 1 percent, and 1 times 80 gives a gain of 80.
        assertEquals(80f, gain(small), 0f);
    }

    @Test
    public void binderSetsVolumeKeysGainAndStops() throws Exception {
        ExtraVolumeService service = start(60f);
        // The binder from onBind is wrapped in the VolumeService interface that the screen uses,
        // so these calls reach this same service instance.
        VolumeService binder = VolumeService.VolumeServiceStub.asInterface(service.onBind(new Intent()));
        AudioManager audioManager = app.getSystemService(AudioManager.class);
        binder.setVolume(5);
        assertEquals(5, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        binder.nextTrack();
        binder.playPause();
        binder.previousTrack();
        // Only ACTION_DOWN events are kept, so each key press counts once even if an up event is
        // also dispatched.
        List<Integer> codes = new ArrayList<>();
        for (KeyEvent event : shadowOf(audioManager).getDispatchedMediaKeyEvents()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                codes.add(event.getKeyCode());
            }
        }
        // 87, 85 and 88 are KeyEvent.KEYCODE_MEDIA_NEXT, KEYCODE_MEDIA_PLAY_PAUSE and
        // KEYCODE_MEDIA_PREVIOUS, in the order the binder was called.
        assertEquals(List.of(87, 85, 88), codes);

        binder.setBoostGain(2000);
        assertEquals(2000f, gain(service), 0f);
        // The 1000 read after releaseEnhancer shows that a later setBoostGain still reaches a live
        // enhancer.
        binder.releaseEnhancer();
        binder.setBoostGain(1000);
        assertEquals(1000f, gain(service), 0f);

        // stopBoost must both leave the foreground and clear every posted notification.
        binder.stopBoost();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void taskRemovalStoresResetLevelAndEnds() {
        ExtraVolumeService service = start(60f);
        service.onTaskRemoved(new Intent());
        // Task removal overwrites the stored 60 with 15, so the next start reads 15. Only then is
        // the process killed.
        assertEquals(15f, PreferenceHelper.getFloat(app, "boost_degree_percent"), 0f);
        assertTrue(shadowOf(service).isForegroundStopped());
        // ShadowProcess records the kill of the current pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
