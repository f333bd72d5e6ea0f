/*
 * Filters PowerAmp broadcasts by their source extra and builds a PlaybackState only for those from
 * "com.maxmpz.audioplayer". A paused state is returned at once. A playing state restores the
 * PlayerSessionStore session only when no session is stored, then reads the session and package
 * for each non-null listener.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class PowerAmpReceiver extends MusicReceiver {
    public PowerAmpReceiver() {
        super("com.maxmpz.audioplayer", "PowerAmp SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        String source = bundle.getString("com.maxmpz.audioplayer.source");
        // The state is built only when the source is present and equals "com.maxmpz.audioplayer";
        // a missing or different source falls through to return null, so callers must handle null.
        if (!(source == null || !source.equals("com.maxmpz.audioplayer"))) {
            boolean playing = bundle.getBoolean("playing");
            String artist = bundle.getString("artist");
            String track = bundle.getString("track");
            long albumId = bundle.getLong("albumId");
            if (!(artist == null && track == null)) {
                trackInfo = new TrackInfo(albumId, artist, track);
            }
            // When paused, the method skips all session handling.
            if (!playing) {
                return new PlaybackState(trackInfo, playing, defaultApp);
            }
            // A stored session of 0 triggers the restore; any other value means a session is
            // already held, and the state is returned directly.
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
        return null;
    }
}
