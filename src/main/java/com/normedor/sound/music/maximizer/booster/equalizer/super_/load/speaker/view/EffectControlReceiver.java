/*
 * Handles the platform's audio-effect session broadcasts. An open event stores the session id and
 * the player's package name in PlayerSessionStore's preferences, and a close event hands over to
 * the store's backupSession. getInstance creates one shared receiver on first use and returns it
 * on later calls.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;

/**
 * Records the audio session a player opens for effects, and backs it up when the player closes it.
 */
public final class EffectControlReceiver extends BroadcastReceiver {
    private static EffectControlReceiver instance;

    public static EffectControlReceiver getInstance() {
        if (instance == null) {
            instance = new EffectControlReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerSessionStore store = PlayerSessionStore.getInstance(context);
        if (AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION.equals(intent.getAction())) {
            SharedPreferences.Editor edit = store.prefs.edit();
            // A missing session extra is stored as 0, and a missing package name as null.
            edit.putInt("player_session", intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0));
            edit.putString("player_sessionid_pkg_name", intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME));
            // commit writes synchronously, so the values are saved before onReceive returns.
            edit.commit();
        } else if (AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION.equals(intent.getAction())) {
            store.backupSession();
        }
    }
}
