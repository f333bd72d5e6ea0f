/*
 * Decides which promotion images to fetch. For each code in ChannelUtil.slotTypes it takes the
 * comma-separated index list from the matching PromoteConfig section. It merges those lists
 * without duplicates in first-seen order. For each numeric index it downloads the image of the
 * first entry with that index whose package PromoteHelper reports as not installed.
 * downloadPromoteImage skips bundled drawables and files already saved.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PromoteManager {
    /**
     * When getPromoteList returns null, nothing is done, not even PromoteHelper.clearPackageCache.
     */
    static void processPromotes(Context context, PromoteConfig promoteConfig) {
        List<PromoteConfig.PromoteEntry> promoteList = promoteConfig.getPromoteList();
        if (promoteList != null) {
            ArrayList<String> indices = new ArrayList<>();
            String[] promoteInds = new String[ChannelUtil.slotTypes.length];
            for (int i = 0; i < ChannelUtil.slotTypes.length; i++) {
                String promoteInd;
                // Codes 0 to 5 pick the enter, insert, banner, icon1, exit and custom sections.
                // Any other code falls back to enter. A missing section yields "", which the merge
                // loop skips.
                switch (ChannelUtil.slotTypes[i]) {
                    case 0:
                        if (promoteConfig.getPromoteEnter() != null) {
                            promoteInd = promoteConfig.getPromoteEnter().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    case 1:
                        if (promoteConfig.getPromoteInsert() != null) {
                            promoteInd = promoteConfig.getPromoteInsert().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    case 2:
                        if (promoteConfig.getPromoteBanner() != null) {
                            promoteInd = promoteConfig.getPromoteBanner().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    case 3:
                        if (promoteConfig.getPromoteIcon1() != null) {
                            promoteInd = promoteConfig.getPromoteIcon1().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    case 4:
                        if (promoteConfig.getPromoteExit() != null) {
                            promoteInd = promoteConfig.getPromoteExit().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    case 5:
                        if (promoteConfig.getPromoteCustom() != null) {
                            promoteInd = promoteConfig.getPromoteCustom().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                    default:
                        if (promoteConfig.getPromoteEnter() != null) {
                            promoteInd = promoteConfig.getPromoteEnter().getPromoteInd();
                            break;
                        }
                        promoteInd = "";
                        break;
                }
                promoteInds[i] = promoteInd;
            }
            // Example: slot lists "1,2" and "2,3" merge to [1, 2, 3]. For "1,,2" the empty piece
            // is kept once here and dropped by the empty check below, while " 2" fails parseInt
            // and is skipped.
            for (String slotInd : promoteInds) {
                if (!(slotInd == null || "".equals(slotInd))) {
                    for (String index : slotInd.split(",")) {
                        if (!indices.contains(index)) {
                            indices.add(index);
                        }
                    }
                }
            }
            Iterator<String> it = indices.iterator();
            while (it.hasNext()) {
                String indexStr = it.next();
                if (indexStr != null && !"".equals(indexStr)) {
                    int promoteIndex;
                    try {
                        promoteIndex = Integer.parseInt(indexStr);
                    } catch (Exception e) {
                        // A non-numeric index is skipped; the remaining indices are still processed
                        continue;
                    }
                    PromoteConfig.PromoteEntry promoteEntry = null;
                    boolean found = false;
                    // Scans in list order. A later entry with the same index is used only when
                    // every earlier entry with that index has its package installed.
                    for (int j = 0; j < promoteList.size(); j++) {
                        promoteEntry = promoteList.get(j);
                        if (promoteEntry.getIndex() == promoteIndex && !PromoteHelper.isPackageInstalled(context, promoteEntry.getPkg())) {
                            found = true;
                            break;
                        }
                    }
                    // found guards against using promoteEntry after a scan with no match, when it
                    // still holds the last entry checked, or null for an empty list.
                    if (found) {
                        downloadPromoteImage(context, promoteEntry.getImage(), promoteEntry.getFileName());
                    }
                }
            }
            PromoteHelper.clearPackageCache();
        }
    }


    /**
     * A name matching a bundled drawable never triggers a download. An already saved file is never
     * fetched again, so a new image URL under the same file name keeps the old file.
     */
    static void downloadPromoteImage(Context context, String imageUrl, String fileName) {
        String promoteDir = PromoteFileHelper.getPromoteDir(context);
        if (!PromoteFileHelper.isDrawableResource(context, fileName)) {
            if (PromoteFileHelper.fileExists(promoteDir, fileName)) {
                return;
            }
            PromoteFileHelper.saveImage(imageUrl, promoteDir, fileName);
        }
    }


}
