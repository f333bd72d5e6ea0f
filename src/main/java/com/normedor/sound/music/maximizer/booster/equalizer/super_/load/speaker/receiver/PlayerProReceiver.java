/*
 * Declares a receiver for "com.tbig.playerprotrial" labelled "PlayerPro", with parsing inherited
 * from MusicReceiver.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MusicReceiver;

public class PlayerProReceiver extends MusicReceiver {
    public PlayerProReceiver() {
        super("com.tbig.playerprotrial", "PlayerPro");
    }
}
