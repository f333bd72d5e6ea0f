/*
 * Builds a PlaybackState from a generic music broadcast. It reads the play flag from one of two
 * keys, depending on the sender package, keeps the last track when the new one carries neither
 * artist nor track, and falls back to defaultApp for the app.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class AndroidMusicReceiver extends MusicReceiver {
    public AndroidMusicReceiver() {
        super("com.android.music", "Android Music SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing;
        String packageName = bundle.getString("android.media.extra.PACKAGE_NAME");
        // Only a "com.meizu.media.music" sender uses the integer playstate, where 3 means playing;
        // any other sender, including a missing package, uses the boolean, which defaults to
        // false.
        if (packageName == null || !packageName.equals("com.meizu.media.music")) {
            playing = bundle.getBoolean("playing");
        } else {
            playing = bundle.getInt("playstate") == 3;
        }
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        String app = bundle.getString("app");
        long albumId = bundle.getLong("albumId");
        // If both fields are null, the earlier trackInfo is kept rather than being replaced by an
        // empty track.
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(albumId, artist, track);
        }
        if (app == null) {
            app = defaultApp;
        }
        return new PlaybackState(trackInfo, playing, app);
    }
}
