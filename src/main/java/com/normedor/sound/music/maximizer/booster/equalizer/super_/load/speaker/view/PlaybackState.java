package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * What a player reports: its track (may be null), whether it plays, its package and, when known,
 * its audio session id (0 otherwise).
 */
public final class PlaybackState {
    public final TrackInfo track;
    public final boolean playing;
    public final String packageName;
    public final int sessionId;

    public PlaybackState(TrackInfo track, boolean playing, String packageName) {
        this(track, playing, packageName, 0);
    }

    public PlaybackState(TrackInfo track, boolean playing, String packageName, int sessionId) {
        this.track = track;
        this.playing = playing;
        this.packageName = packageName;
        this.sessionId = sessionId;
    }
}
