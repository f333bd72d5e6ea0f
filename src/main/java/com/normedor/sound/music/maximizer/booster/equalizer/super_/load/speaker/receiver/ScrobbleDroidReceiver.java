/*
 * Declares a receiver for "net.jjc1138.android.scrobbler" labelled "ScrobbleDroid SongPlayer",
 * relying on inherited parsing.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;

public class ScrobbleDroidReceiver extends MusicReceiver {
    public ScrobbleDroidReceiver() {
        super("net.jjc1138.android.scrobbler", "ScrobbleDroid SongPlayer");
    }
}
