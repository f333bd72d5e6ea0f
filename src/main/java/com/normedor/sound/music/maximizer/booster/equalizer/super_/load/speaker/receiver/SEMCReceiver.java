/*
 * Declares a receiver for "com.sonyericsson.music" labelled "SonyEricsson SongPlayer", relying on
 * inherited parsing.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;

public class SEMCReceiver extends MusicReceiver {
    public SEMCReceiver() {
        super("com.sonyericsson.music", "SonyEricsson SongPlayer");
    }
}
