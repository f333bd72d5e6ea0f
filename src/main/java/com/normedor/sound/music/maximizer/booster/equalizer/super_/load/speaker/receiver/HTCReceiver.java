/*
 * Parses HTC player broadcasts into a PlaybackState, carrying over the previous track when artist
 * and track are both absent. While playing, it has the PlayerSessionStore singleton restore its
 * session. Then, for each non-null PlayerInfoNotifier listener, it reads the stored session and
 * package before returning.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class HTCReceiver extends MusicReceiver {
    public HTCReceiver() {
        super("com.htc.music", "HTC SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        // A missing key defaults to false, so the broadcast is then treated as paused.
        boolean playing = bundle.getBoolean("isplaying", false);
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        long albumId = bundle.getLong("albumId");
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(albumId, artist, track);
        }
        if (playing) {
            PlayerSessionStore playerSessionStore = PlayerSessionStore.getInstance(context);
            // The session is restored before the loop, so the reads below see the restored values.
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
