/*
 * Keeps one process-wide, lazily created list of listeners that are meant to hear about
 * PlaybackState changes; callers register by adding to the public list directly.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import java.util.ArrayList;
import java.util.List;

public final class PlayerInfoNotifier {
    private static PlayerInfoNotifier instance;

    public List<Listener> listeners = new ArrayList<>();

    public static PlayerInfoNotifier getInstance() {
        if (instance == null) {
            instance = new PlayerInfoNotifier();
        }
        return instance;
    }

    public interface Listener {
        void onPlayerInfoChanged(PlaybackState playbackState);
    }
}
