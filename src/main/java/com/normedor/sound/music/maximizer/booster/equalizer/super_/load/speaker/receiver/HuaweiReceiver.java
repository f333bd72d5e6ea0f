/*
 * Maps a Huawei media broadcast onto a PlaybackState. It reads "isPlaying", which defaults to
 * false, keeps the earlier track when both artist and track are null, and uses defaultApp when the
 * broadcast names no app.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import android.os.Bundle;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.TrackInfo;

public class HuaweiReceiver extends MusicReceiver {
    public HuaweiReceiver() {
        super("com.android.mediacenter", "Huawei Music SongPlayer");
    }

    @Override
    public final PlaybackState parseNowPlaying(String action, Bundle bundle) {
        boolean playing = bundle.getBoolean("isPlaying", false);
        String artist = bundle.getString("artist");
        String track = bundle.getString("track");
        String app = bundle.getString("app");
        long albumId = bundle.getLong("albumId");
        // A missing albumId reads as 0L but is still stored when either text field exists.
        if (!(artist == null && track == null)) {
            trackInfo = new TrackInfo(albumId, artist, track);
        }
        if (app == null) {
            app = defaultApp;
        }
        return new PlaybackState(trackInfo, playing, app);
    }
}
