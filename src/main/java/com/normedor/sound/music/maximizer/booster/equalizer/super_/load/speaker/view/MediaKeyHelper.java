/*
 * Simulates a media-button press by sending a key-down then a key-up event for next, play/pause or
 * previous to the system audio service. On KitKat and later it goes through AudioManager. When the
 * caller is MainActivity, that activity's player state is refreshed afterwards. On older releases
 * it reaches the hidden IAudioService through reflection. Any exception on either path is printed
 * and swallowed, so callers get no failure signal.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProviders;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

public final class MediaKeyHelper {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void sendMediaKey(Context context, int command) {
        KeyEvent keyDownEvent;
        KeyEvent keyUpEvent;
        // Both events use one timestamp as both down time and event time, with repeat count 0, so
        // they form a single instant press.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Only command 0 (next), 1 (play/pause) or 2 (previous) builds events. Any other value
        // leaves both events null.
        switch (command) {
            case 0:
                keyDownEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                keyUpEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                break;
            case 1:
                keyDownEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                keyUpEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                break;
            case 2:
                keyDownEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                keyUpEvent = new KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                break;
            default:
                keyDownEvent = null;
                keyUpEvent = null;
                break;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Down is sent before up so receivers see one complete button press.
                audioManager.dispatchMediaKeyEvent(keyDownEvent);
                audioManager.dispatchMediaKeyEvent(keyUpEvent);
                // After the events are sent, a fresh PlayerController refreshes the activity's
                // state.
                if (context != null && (context instanceof MainActivity)) {
                    MainActivity mainActivity = (MainActivity) context;
                    // ViewModelProviders.of(activity) returns the activity-scoped MainViewModel,
                    // so the refresh acts on the same instance other callers on this activity get.
                    new PlayerController(mainActivity, ViewModelProviders.of(mainActivity).get(MainViewModel.class)).refresh();
                }
                // Returning here keeps the reflective path below from sending the keys a second
                // time.
                return;
            }
            // Older releases: dispatch through the hidden IAudioService.
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");
            Class audioServiceStubClass = Class.forName("android.media.IAudioService$Stub");
            // checkService looks up the audio service binder by name, and asInterface wraps it in
            // the IAudioService proxy used for both dispatch calls.
            IBinder iBinder = (IBinder) serviceManagerClass.getDeclaredMethod("checkService", new Class[]{String.class}).invoke(null, new Object[]{Context.AUDIO_SERVICE});
            Object audioServiceProxy = audioServiceStubClass.getDeclaredMethod("asInterface", new Class[]{IBinder.class}).invoke(null, new Object[]{iBinder});
            Class firstAudioServiceClass = Class.forName("android.media.IAudioService");
            Class[] downParams = new Class[1];
            downParams[0] = KeyEvent.class;
            // Down before up, as on the AudioManager path; no player-state refresh happens on this
            // path.
            firstAudioServiceClass.getDeclaredMethod("dispatchMediaKeyEvent", downParams).invoke(audioServiceProxy, new Object[]{keyDownEvent});
            Class secondAudioServiceClass = Class.forName("android.media.IAudioService");
            Class[] upParams = new Class[1];
            upParams[0] = KeyEvent.class;
            secondAudioServiceClass.getDeclaredMethod("dispatchMediaKeyEvent", upParams).invoke(audioServiceProxy, new Object[]{keyUpEvent});
        } catch (Exception e) {
            // Missing hidden classes or methods, or failed invocations, end here.
            e.printStackTrace();
        }
    }
}
