/*
 * Declares a receiver for "com.miui.player" labelled "MIUI SongPlayer", relying on inherited
 * parsing.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;

public class MIUIReceiver extends MusicReceiver {
    public MIUIReceiver() {
        super("com.miui.player", "MIUI SongPlayer");
    }
}
