/*
 * Turns Amazon Music broadcasts into a PlaybackState: a metadata broadcast replaces the remembered
 * track, a play-state broadcast updates the play flag, and any other action returns both
 * unchanged.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class AmazonReceiver extends MusicReceiver {
    /**
     * This flag is static, so every instance shares it and it persists between broadcasts.
     */
    private static boolean playing = false;

    public AmazonReceiver() {
        super("com.amazon.mp3", "Amazon Music");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        if ("com.amazon.mp3.metachanged".equals(action)) {
            trackInfo = new TrackInfo(bundle.getLong("com.amazon.mp3.albumId"), bundle.getString("com.amazon.mp3.artist"), bundle.getString("com.amazon.mp3.track"));
        } else if ("com.amazon.mp3.playstatechanged".equals(action)) {
            // A missing key reads as 0, and 0 != 3, so the state is reported as playing.
            playing = bundle.getInt("com.amazon.mp3.previous_playstate") != 3;
        }
        return new PlaybackState(trackInfo, playing, defaultApp);
    }
}
