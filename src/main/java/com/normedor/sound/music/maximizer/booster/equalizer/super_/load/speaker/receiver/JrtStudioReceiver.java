/*
 * Converts broadcasts from "com.jrtstudio.music" into a PlaybackState, keeping the previous
 * trackInfo when no artist or track arrives. When the player reports playing, it restores the
 * PlayerSessionStore session. It then reads the session and package once per non-null
 * PlayerInfoNotifier listener.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class JrtStudioReceiver extends MusicReceiver {
    public JrtStudioReceiver() {
        super("com.jrtstudio.music", "SongPlayer Blue Note");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing = bundle.getBoolean("playing");
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        // Unlike the other receivers, this key is spelled "albumID"; a missing key gives 0L.
        long albumId = bundle.getLong("albumID");
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(albumId, artist, track);
        }
        // The session work runs on every playing broadcast, with no check on whether a session
        // already exists.
        if (playing) {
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
