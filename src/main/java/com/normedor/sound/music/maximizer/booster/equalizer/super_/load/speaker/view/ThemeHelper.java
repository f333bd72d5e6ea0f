/*
 * Maps numeric theme ids 1 to 5 to a theme name key and to the start angle of that theme's dial.
 * Any other id falls back to the original theme at 45 degrees. getPresetDegree turns a 0 to 100
 * percentage into an angle on that dial.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class ThemeHelper {
    /**
     * Sweeps from baseAngle to 360 - baseAngle as percent goes 0..100. For theme 1 (base 55),
     * percent 50 gives (250 * 50) / 100 + 55 = 180.
     */
    public static float getPresetDegree(int theme, float percent) {
        float baseAngle = getStartDegree(theme);
        return (((360.0f - baseAngle) - baseAngle) * percent) / 100.0f + getStartDegree(theme);
    }

    public static String getThemeName(int theme) {
        switch (theme) {
            case 1:
                return "theme_captain";
            case 2:
                return "theme_colorful";
            case 3:
                return "theme_cute";
            case 4:
                return "theme_simple";
            case 5:
                return "theme_indurstry";
            default:
                return "theme_original";
        }
    }

    /**
     * Each dial is symmetric: theme 4 starts at 85 degrees and, through getPresetDegree at percent
     * 100, ends at 275.
     */
    public static float getStartDegree(int theme) {
        if (theme == 1) {
            return 55.0f;
        }
        if (theme == 2 || theme == 3) {
            return 70.0f;
        }
        if (theme == 4) {
            return 85.0f;
        }
        return theme == 5 ? 55.0f : 45.0f;
    }
}
