/*
 * Combines Spotify's separate metadata and play-state broadcasts into one PlaybackState. Each
 * broadcast updates only its own half: the track or the static play flag. The remembered other
 * half fills in the rest. Whenever the flag is true, including on metadata broadcasts, it restores
 * the PlayerSessionStore session and reads it per non-null listener.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class SpotifyReceiver extends MusicReceiver {
    /**
     * This flag is static and shared across instances. It keeps the last reported play state so
     * that metadata broadcasts can report it.
     */
    private static boolean playing = false;

    public SpotifyReceiver() {
        super("com.spotify.music", "Spotify SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        if ("com.spotify.music.metadatachanged".equals(action)) {
            String artist = bundle.getString("artist");
            String track = bundle.getString("track");
            if (!(artist == null && track == null)) {
                // These broadcasts carry no album id here, so 0L is stored.
                trackInfo = new TrackInfo(0L, artist, track);
            }
        }
        if ("com.spotify.music.playbackstatechanged".equals(action)) {
            playing = bundle.getBoolean("playing");
        }
        // This uses the remembered flag, not just this broadcast, so a metadata change during
        // playback also triggers the session work.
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
