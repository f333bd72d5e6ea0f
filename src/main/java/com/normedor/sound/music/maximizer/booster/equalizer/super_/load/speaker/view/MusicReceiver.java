package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Base of the player receivers: parses a player's broadcast into a PlaybackState, stores it in
 * PlayerSessionStore's keys and tells PlayerInfoNotifier's listeners. A null state (a broadcast
 * that is not the player's own) is dropped.
 */
public class MusicReceiver extends BroadcastReceiver {
    public Context context;
    /**
     * The last track this receiver saw; a broadcast with neither artist nor track keeps it.
     */
    public TrackInfo trackInfo;
    /**
     * The player's package, reported when the broadcast names no app.
     */
    public final String defaultApp;

    public MusicReceiver(String packageName, String name) {
        this.defaultApp = packageName;
    }

    /**
     * The common keys: "playing", "artist", "track" and "albumId".
     */
    public PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing = bundle.getBoolean("playing");
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(bundle.getLong("albumId"), artist, track);
        }
        return new PlaybackState(trackInfo, playing, defaultApp);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        PlaybackState state = parseNowPlaying(intent.getAction(), bundle);
        if (state == null) {
            return;
        }
        SharedPreferences.Editor edit = PlayerSessionStore.getInstance(context).prefs.edit();
        edit.putString("player_pkg_name", state.packageName);
        edit.putBoolean("player_state", state.playing);
        if (state.track != null) {
            edit.putString("track_title", state.track.title);
            edit.putString("track_artist", state.track.artist);
            edit.putLong("track_album_id", state.track.albumId);
        }
        edit.commit();
        for (PlayerInfoNotifier.Listener listener : new ArrayList<>(PlayerInfoNotifier.getInstance().listeners)) {
            listener.onPlayerInfoChanged(state);
        }
    }
}
