package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * One track as a player broadcast names it.
 */
public final class TrackInfo {
    public final long albumId;
    public final String artist;
    public final String title;

    public TrackInfo(long albumId, String artist, String title) {
        this.albumId = albumId;
        this.artist = artist;
        this.title = title;
    }
}
