package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;

import java.util.ArrayList;

/**
 * Hands the stored player state to PlayerInfoNotifier's listeners, so each shows the last track.
 */
public final class PlaybackRefresher {
    public static void refresh(Context context) {
        PlaybackState state = PlayerSessionStore.getInstance(context).getPlayerInfo();
        for (PlayerInfoNotifier.Listener listener : new ArrayList<>(PlayerInfoNotifier.getInstance().listeners)) {
            listener.onPlayerInfoChanged(state);
        }
    }
}
