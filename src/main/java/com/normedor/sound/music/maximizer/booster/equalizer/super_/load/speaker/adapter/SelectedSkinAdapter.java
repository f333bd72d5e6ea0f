/*
 * Binds each theme item into an item_select_skin row. The item's background goes on the row and
 * its icon on iv_theme, and iv_lock is visible when that row's theme is locked. The lock state is
 * read from PreferenceHelper under a key built from the row position.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ThemeItem;

import java.util.List;

/**
 * The theme grid: each theme's preview on its background, with the lock shown on themes not
 * unlocked yet (every one but the first).
 */
public class SelectedSkinAdapter extends BaseQuickAdapter<ThemeItem<Integer, Integer, Integer>, BaseViewHolder> {
    public SelectedSkinAdapter(List<ThemeItem<Integer, Integer, Integer>> data) {
        super(R.layout.item_select_skin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeItem<Integer, Integer, Integer> item) {
        // The row position, not the item, decides the lock key. Position 3 reads
        // "is_theme_unlocked:3" and counts as locked when the key is absent; position 0 is never
        // locked and its key is never read.
        int position = helper.getLayoutPosition();
        boolean locked = position != 0 && !PreferenceHelper.getBoolean(helper.itemView.getContext(), "is_theme_unlocked:" + position, false);
        helper.itemView.setBackgroundResource(item.background);
        helper.setImageResource(R.id.iv_theme, item.icon).setVisible(R.id.iv_lock, locked);
    }
}
