package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * A range of characters, start inclusive and end exclusive.
 */
public final class SpanRange {
    public final int start;
    public final int end;

    private SpanRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static SpanRange of(int start, int end) {
        return new SpanRange(start, end);
    }
}
