/*
 * Gson fills these private fields by reflection from JSON keys of the same names, so a renamed
 * field stops matching the stored JSON. No code here sets them. A key missing from the JSON leaves
 * its field null, or 0 for index, so callers must check each slot and the list for null.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import java.util.List;

/**
 * The cross-promotion config as stored in JSON: the promoted apps and, per slot, the comma-separated
 * indices of the promotions it shows.
 */
public final class PromoteConfig {
    private List<PromoteEntry> promoteList;
    private PromoteSlot promoteEnter;
    private PromoteSlot promoteInsert;
    private PromoteSlot promoteBanner;
    private PromoteSlot promoteIcon1;
    private PromoteSlot promoteExit;
    private PromoteSlot promoteCustom;

    public List<PromoteEntry> getPromoteList() {
        return promoteList;
    }

    public PromoteSlot getPromoteEnter() {
        return promoteEnter;
    }

    public PromoteSlot getPromoteInsert() {
        return promoteInsert;
    }

    public PromoteSlot getPromoteBanner() {
        return promoteBanner;
    }

    public PromoteSlot getPromoteIcon1() {
        return promoteIcon1;
    }

    public PromoteSlot getPromoteExit() {
        return promoteExit;
    }

    public PromoteSlot getPromoteCustom() {
        return promoteCustom;
    }

    /**
     * One placement; promoteInd holds, as text, the comma-separated indices of the entries it
     * shows.
     */
    public static final class PromoteSlot {
        private String promoteInd;

        public String getPromoteInd() {
            return promoteInd;
        }
    }

    /**
     * One promoted app; index is the number that the slots' promoteInd lists refer to.
     */
    public static final class PromoteEntry {
        private int index;
        private String pkg;
        private String image;
        private String fileName;

        public int getIndex() {
            return index;
        }

        public String getPkg() {
            return pkg;
        }

        public String getImage() {
            return image;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
