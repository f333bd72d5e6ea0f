/*
 * Derives the play state from the Walkman action name rather than from an extra. Started means
 * playing, while paused, completed and unrecognised actions mean stopped. Skipped reuses the
 * stored PlaybackState's flag, or false when none is stored. It then updates the track from
 * upper-case extras and, when playing with no stored session (0), restores the PlayerSessionStore
 * session and reads it for each non-null listener.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class WalkmanReceiver extends MusicReceiver {
    public WalkmanReceiver() {
        super("com.sonyericsson.music", "Walkman Sony SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing;
        // Comparisons call equals on action, so action must be non-null or this throws
        // NullPointerException.
        if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED")) {
            playing = true;
        } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED")) {
            playing = false;
        } else if (action.equals("com.sonyericsson.music.TRACK_COMPLETED")) {
            playing = false;
        } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED")) {
            // A skip keeps the last known play state
            PlaybackState playbackState = PlayerSessionStore.getInstance(context).getPlayerInfo();
            playing = playbackState != null ? playbackState.playing : false;
        } else {
            playing = false;
        }
        String artist = bundle.getString("ARTIST_NAME");
        String track = bundle.getString("TRACK_NAME");
        // The album id is read as an int (0 when missing) and widened to long for TrackInfo.
        int albumId = bundle.getInt("ALBUM_ID");
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo((long) albumId, artist, track);
        }
        // When the state is not playing, it is returned without touching the session store.
        if (!playing) {
            return new PlaybackState(trackInfo, playing, defaultApp);
        }
        // The restore runs only when the stored session is 0; with an existing session, the state
        // is returned as is.
        if (PlayerSessionStore.getInstance(context).getPlayerSession() == 0) {
            PlayerSessionStore playerSessionStore = PlayerSessionStore.getInstance(context);
            playerSessionStore.restoreSession();
            for (PlayerInfoNotifier.Listener listener : PlayerInfoNotifier.getInstance().listeners) {
                if (listener != null) {
                    playerSessionStore.getPlayerSession();
                    playerSessionStore.getSessionPackage();
                }
            }
        }
        return new PlaybackState(trackInfo, playing, defaultApp);
    }
}
