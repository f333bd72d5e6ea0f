/*
 * Runs a background service that raises playback loudness by applying a LoudnessEnhancer to audio
 * session 0, the global output mix, and offers control calls to bound clients through the binder
 * stub. onStartCommand reads the stored boost percent, keeps the service in the foreground while
 * that percent truncates to a non-zero value, and passes the derived gain to the stub's
 * setBoostGain. setBoostGain rebuilds the enhancer if releaseEnhancer has dropped it. Binding
 * acquires a partial wake lock and unbinding releases it. Removing the app's task resets the
 * stored percent to 15 and kills the process.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.IBinder;
import android.os.PowerManager;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MediaKeyHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.NotificationHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.VolumeService;

public class ExtraVolumeService extends Service {
    /**
     * Calls from bound clients land here, and these methods read and write the outer service's
     * fields, so the enhancer and audio manager are shared with the lifecycle callbacks below.
     */
    private final VolumeService.VolumeServiceStub binder = new VolumeService.VolumeServiceStub() {
        @Override
        public void setBoostActive(boolean active) {
            boostEnabled = active;
        }

        @Override
        public void setVolume(int volume) {
            // Fetches the AudioManager on demand if the field is null. Flag 0 changes the music
            // stream volume without showing the system volume UI.
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }

        @Override
        public void playPause() {
            MediaKeyHelper.sendMediaKey(getApplicationContext(), 1);
        }

        @Override
        public void previousTrack() {
            MediaKeyHelper.sendMediaKey(getApplicationContext(), 2);
        }

        @Override
        public void nextTrack() {
            MediaKeyHelper.sendMediaKey(getApplicationContext(), 0);
        }

        @Override
        public void updateBoostNotice(boolean active, int decibel) {
            // Shown only when showNotification is set. The text is 100 plus the decibel argument,
            // so 60 reads as 160%.
            if (showNotification) {
                NotificationHelper.show(getApplicationContext(),
                        getString(R.string.app_name),
                        getString(R.string.playing) + " " + (100 + decibel) + "%");
            }
        }

        @Override
        public void setBoostEnabled(boolean enable) {
            boostEnabled = enable;
        }

        @Override
        public void releaseEnhancer() {
            try {
                // Nulling the field after release is what lets a later setBoostGain build a fresh
                // enhancer instead of calling a released one.
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.release();
                    loudnessEnhancer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                new StringBuilder().append(e.getMessage())
                        .append(e.getCause());
            }

        }

        @Override
        public void stopBoost() {
            ExtraVolumeService.this.stopBoost();
        }

        @Override
        public void setBoostGain(int gain) {
            try {
                // Rebuilds the enhancer on session 0 if it was released or never created, and
                // re-enables it before applying the gain. Any RuntimeException, for example when
                // the effect is not supported, is printed and that gain is not applied.
                if (loudnessEnhancer == null) {
                    loudnessEnhancer = new LoudnessEnhancer(0);
                }
                if (!loudnessEnhancer.getEnabled())
                    loudnessEnhancer.setEnabled(true);
                loudnessEnhancer.setTargetGain(gain);

            } catch (RuntimeException e) {
                e.printStackTrace();
                new StringBuilder().append(e.getMessage())
                        .append(e.getCause());
            }
        }
    };

    boolean showNotification;
    boolean boostEnabled;
    public AudioManager audioManager;
    /**
     * Read and replaced by both the binder methods and the lifecycle callbacks. It is null after
     * releaseEnhancer until setBoostGain creates a new one.
     */
    private volatile LoudnessEnhancer loudnessEnhancer;
    private PowerManager.WakeLock wakeLock;

    /**
     * Drops the foreground state along with its notification and cancels the helper's notification
     * as well. The service itself keeps running.
     */
    protected final void stopBoost() {
        stopForeground(true);
        NotificationHelper.cancel(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new partial wake lock is created on each bind and held, so the CPU keeps running while
        // a client is bound. onUnbind releases it.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Extra Volume Booste:ExtraVolumeService");
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            loudnessEnhancer = new LoudnessEnhancer(0);
            loudnessEnhancer.setEnabled(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
            new StringBuilder("cause by:").append(e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        float db = PreferenceHelper.getFloat(this, "boost_degree_percent");
        // Percents strictly between 0 and 1 are raised to 1, so truncation does not turn a small
        // boost into 0 and stop the service. For example, 0.4 becomes 1 and gives a gain of 80 mB.
        // Only a truncated value of exactly 0 takes the stop branch.
        if (db < 1 && db > 0) db = 1;
        int i = (int) db;
        if (i == 0) {
            stopForeground(true);
            stopSelf();
        } else {
            // Foreground id 7355, with text of 100 plus the truncated percent, so a stored 60.7
            // shows 160%.
            startForeground(7355, NotificationHelper.show(this, getString(R.string.app_name), getString(R.string.playing) + " " + (100 + i) + "%"));
        }
        // boost percentage mapped onto a target gain of up to 8000 mB
        int gain = (int) ((db * 8000) / 100f);
        try {
            binder.setBoostGain(gain);
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder("cause by:").append(e.getMessage());
        }
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again with a null intent, which this method never reads.
        return START_STICKY;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // reset the stored boost level and end the process
        PreferenceHelper.putFloat(this, "boost_degree_percent", 15.0F);
        stopBoost();
        // Killing the process ends the service and the effect it holds right away, without waiting
        // for onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The enhancer on the global session is released with the service.
        try {
            binder.releaseEnhancer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The null check covers an unbind that was not preceded by an onBind creating the lock.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        return super.onUnbind(intent);
    }
}
