package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * The custom views' attribute arrays (res/values/attrs.xml), in the order their indices are read.
 */
public final class StyleAttrs {
    public static final class Styleable {
        public static final int[] ColorTextView = R.styleable.ColorTextView;
        public static final int[] LedView = R.styleable.LedView;
        public static final int[] MaxVolumeView = R.styleable.MaxVolumeView;
        public static final int[] NeedleRoundView = R.styleable.NeedleRoundView;
        public static final int[] RingRoundView = R.styleable.RingRoundView;
    }
}
