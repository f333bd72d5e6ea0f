package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.gson.Gson;

/**
 * Reads JSON into the given class with Gson.
 */
public final class GsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
