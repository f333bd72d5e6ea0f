package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;

/**
 * The promotion slots in use and the stored promotion config.
 */
public final class ChannelUtil {
    /** Slot types: 0 enter, 1 insert, 2 banner, 3 icon1, 4 exit, 5 custom. */
    static final int[] slotTypes = {0, 1, 2, 3, 4, 5};

    /** The config JSON stored under "promote_config" in the "promote" preferences, or null. */
    static String getConfigJson(Context context) {
        return context.getSharedPreferences("promote", Context.MODE_PRIVATE).getString("promote_config", null);
    }
}
