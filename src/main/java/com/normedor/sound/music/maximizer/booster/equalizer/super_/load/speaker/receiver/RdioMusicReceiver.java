/*
 * Reads Rdio broadcasts into a PlaybackState using "isPlaying", which defaults to false. It
 * replaces the remembered track only when artist or track is present, and always reports
 * defaultApp.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class RdioMusicReceiver extends MusicReceiver {
    public RdioMusicReceiver() {
        super("com.rdio.android", "Rdio SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing = bundle.getBoolean("isPlaying", false);
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        long albumId = bundle.getLong("albumId");
        // For example, a broadcast with only "track" set still creates a TrackInfo, with a null
        // artist and an albumId of 0L.
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(albumId, artist, track);
        }
        return new PlaybackState(trackInfo, playing, defaultApp);
    }
}
