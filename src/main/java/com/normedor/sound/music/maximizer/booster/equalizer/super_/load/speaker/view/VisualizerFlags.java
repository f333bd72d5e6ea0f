/*
 * Holds a global visualizer on/off switch, off until code sets it.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class VisualizerFlags {
    public static boolean enabled = false;
}
