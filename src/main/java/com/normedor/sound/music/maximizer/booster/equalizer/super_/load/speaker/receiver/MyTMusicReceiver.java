/*
 * Declares a receiver for "com.real.IMP" labelled "MyTouch SongPlayer", relying on inherited
 * parsing.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;

public class MyTMusicReceiver extends MusicReceiver {
    public MyTMusicReceiver() {
        super("com.real.IMP", "MyTouch SongPlayer");
    }
}
