/*
 * Shows a two-column grid of six themes and saves the chosen index under "theme_num" in
 * preferences. Index 0 and any theme already marked "is_theme_unlocked:<index>" are applied at
 * once, followed by an interstitial that closes the screen when dismissed; a locked theme opens a
 * dialog instead. showRewardedAd plays a rewarded ad whose reward marks the theme unlocked, and
 * onResume then applies it and finishes. If that ad is not loaded yet, a handler polls for it
 * while mLlShaper is visible and falls back to an interstitial after 10 seconds. Music volume
 * drops to 30% while an ad is open and is restored from originalVolume when it closes.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.MaxVolumeApp;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.adapter.SelectedSkinAdapter;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.CustomDialogFragment;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AdLoader;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.Analytics;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppConfig;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LayoutUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PromoteHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerController;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.RewardedAdLoadCallback;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ThemeHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ThemeItem;

import java.util.ArrayList;

public class ThemeSelectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_shaper)
    LinearLayout mLlShaper;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.rv_skin)
    RecyclerView rvSkin;
    /**
     * Grid position of the last tapped theme; it doubles as the index in the preference keys and
     * is read again by the reward callback, the handler fallback and onResume.
     */
    int selectedTheme;
    private SelectedSkinAdapter skinAdapter;
    /**
     * Three drawable resource ids per theme. The list is passed to the adapter in onCreate while
     * empty and filled in place later by loadThemes, followed by a notify call.
     */
    private final ArrayList<ThemeItem<Integer, Integer, Integer>> themeList = new ArrayList<>();
    /**
     * Set by onUserEarnedReward and consumed on the next onResume, which applies the theme and
     * finishes only when this is true.
     */
    private boolean rewardGranted;
    /**
     * Null until the first load succeeds, and replaced each time loadRewardedAd's callback fires;
     * showRewardedAd and the handler both check it for null and isLoaded.
     */
    private RewardedAd rewardedAd;
    /**
     * Milliseconds waited so far for the rewarded ad, in 500 ms steps; reset to 0 when the ad
     * shows or the wait gives up.
     */
    private long elapsedTime;
    // Polls every 500 ms for the rewarded ad; after 10 s falls back to an interstitial.
    private final Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 is the only message used; showRewardedAd posts it and this handler re-posts
            // it.
            if (msg.what == 1) {
                elapsedTime += 500L;
                // With 500 ms steps, messages 1 to 19 (500 to 9500 ms) check the ad; the 20th
                // reaches 10000 and takes the fallback branch.
                if (elapsedTime < 10000L) {
                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                        mLlShaper.setVisibility(View.GONE);
                        // showRewardedAd now finds the ad loaded, so it shows it instead of
                        // posting another poll.
                        showRewardedAd();
                        elapsedTime = 0L;
                    } else {
                        delayHandler.sendEmptyMessageDelayed(1, 500);
                    }
                } else {
                    mLlShaper.setVisibility(View.GONE);
                    elapsedTime = 0L;
                    // Clears any poll still queued before the fallback runs.
                    delayHandler.removeMessages(1);
                    // Requests a fresh rewarded ad for a later attempt, since none was loaded
                    // within the wait.
                    loadRewardedAd();
                    if (MaxVolumeApp.getSecondInterstitialAd().isLoaded()) {
                        // The fallback unlocks and applies the theme before the interstitial is
                        // shown, so the choice is kept even though no reward was earned.
                        PreferenceHelper.putBoolean(context, "is_theme_unlocked:" + selectedTheme, true);
                        PreferenceHelper.putInt(context, "theme_num", selectedTheme);
                        Analytics.logEvent(context, "theme_choose", ThemeHelper.getThemeName(selectedTheme));
                        MaxVolumeApp.showInterstitial(new MaxVolumeApp.AdCallback() {
                            @Override
                            public void onAdOpened() {
                                // The level is saved in a shared field so onAdClosed can restore it.
                                originalVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                                // The cast truncates: a saved level of 7 becomes (int) 2.1 = 2.
                                PlayerController.setVolume((int) (0.3 * originalVolume), audioManager);
                            }

                            @Override
                            public void onAdDismissed() {
                                finish();
                            }

                            @Override
                            public void onAdClosed() {
                                PlayerController.setVolume(originalVolume, audioManager);
                            }
                        }, MaxVolumeApp.getSecondInterstitialAd());
                    } else {
                        // Nothing is saved on this path, so the theme stays locked.
                        Toast.makeText(context, getString(R.string.ad_not_ready), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };
    AudioManager audioManager;
    int originalVolume;
    /**
     * Asynchronous: returns at once and the callback stores the ad later. It is called on create,
     * after a rewarded ad closes and when the poll gives up.
     */
    private void loadRewardedAd() {
        AdLoader.loadRewardedAd(this, AppConfig.rewardedAdUnitId, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                ThemeSelectActivity.this.rewardedAd = rewardedAd;
            }
        });
    }

    /**
     * Builds the fixed set of six themes; list order is the grid position, so the first entry here
     * is the index-0 theme that needs no unlock.
     */
    private void loadThemes() {
        ArrayList<ThemeItem<Integer, Integer, Integer>> themes = new ArrayList<>();
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_1),
                Integer.valueOf(R.drawable.layer_bg_1), Integer.valueOf(R.drawable.bg_slider_progress_1)));
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_2),
                Integer.valueOf(R.drawable.layer_bg_1), Integer.valueOf(R.drawable.bg_slider_progress_1)));
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_3),
                Integer.valueOf(R.drawable.layer_bg_2), Integer.valueOf(R.drawable.bg_slider_progress_1)));
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_4),
                Integer.valueOf(R.drawable.layer_bg_2), Integer.valueOf(R.drawable.bg_slider_progress_2)));
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_5),
                Integer.valueOf(R.drawable.layer_bg_2), Integer.valueOf(R.drawable.bg_slider_progress_1)));
        themes.add(new ThemeItem(Integer.valueOf(R.drawable.ic_theme_6),
                Integer.valueOf(R.drawable.layer_bg_1), Integer.valueOf(R.drawable.bg_slider_progress_1)));
        // Runs on a worker thread, so the adapter's list is filled and refreshed on the UI thread.
        runOnUiThread(() -> {
            themeList.addAll(themes);
            refreshAdapter();
        });
    }


    /**
     * Rebinds every cell, so changes to the unlock flags in preferences can show up.
     */
    private void refreshAdapter() {
        this.skinAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the network first, then either shows the loaded ad or starts the 500 ms poll that
     * calls back into this method.
     */
    public void showRewardedAd() {
        if (PromoteHelper.isNetworkAvailable(this)) {
            if (this.rewardedAd != null && this.rewardedAd.isLoaded()) {
                // Lower the music to 30% while the ad plays.
                originalVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                PlayerController.setVolume((int) (0.3 * originalVolume), audioManager);
                this.rewardedAd.show(this, new RewardedAdCallback() {


                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem item) {

                        rewardGranted = true;
                        PreferenceHelper.putBoolean(ThemeSelectActivity.this, "is_theme_unlocked:" + selectedTheme, true);
                        // Rebinds every cell after the unlock flag is written.
                        skinAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRewardedAdOpened() {
                        super.onRewardedAdOpened();

                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Restores the level saved before show.
                        PlayerController.setVolume(originalVolume, audioManager);
                        super.onRewardedAdClosed();
                        // A rewarded ad can be shown only once, so a new one is requested for the
                        // next unlock.
                        loadRewardedAd();
                    }
                });
            } else {
                // mLlShaper stays visible while waiting; the handler hides it again when it stops
                // polling.
                this.mLlShaper.setVisibility(View.VISIBLE);
                this.delayHandler.sendEmptyMessageDelayed(1, 500);
            }
        } else {
            Analytics.logEvent(this, "home_promotional_ads", "ad_show_fail ");
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_select);
        // Starting the load early gives the ad time to arrive before a locked theme is tapped.
        loadRewardedAd();
        // Binding follows setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        LayoutUtil.applyStatusBar(this);
        LayoutUtil.fitStatusBar(this, findViewById(R.id.ll_view));
        this.skinAdapter = new SelectedSkinAdapter(themeList);
        this.rvSkin.setAdapter(this.skinAdapter);
        this.rvSkin.setLayoutManager(new GridLayoutManager(this, 2));
        this.skinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedTheme = position;
                // Index 0 is always free; any other index needs its stored unlock flag, which
                // defaults to false.
                if (position != 0 && !PreferenceHelper.getBoolean(view.getContext(), "is_theme_unlocked:" + position, false)) {
                    showDialog("AdDialogFragment", new CustomDialogFragment());
                } else {
                    PreferenceHelper.putInt(view.getContext(), "theme_num", position);
                    MaxVolumeApp.showInterstitial(new MaxVolumeApp.AdCallback() {
                        @Override
                        public void onAdOpened() {
                            originalVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                            PlayerController.setVolume((int) (0.3 * originalVolume), audioManager);
                        }

                        @Override
                        public void onAdDismissed() {
                            finish();
                        }

                        @Override
                        public void onAdClosed() {
                            PlayerController.setVolume(originalVolume, audioManager);
                        }
                    }, MaxVolumeApp.getSecondInterstitialAd());
                }
            }
        });
        new Thread(() -> {
            loadThemes();
        }).start();
        // Until this line runs audioManager is null, and the volume code then saves 0 as the
        // level.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A wait still polling for the rewarded ad ends with the screen.
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set flag means a reward was earned while the ad covered the screen, so the theme is
        // applied and the screen closed.
        if (rewardGranted) {
            Analytics.logEvent(context, "ad_unlock", "sure_finish");
            PreferenceHelper.putInt(this, "theme_num", selectedTheme);
            Toast.makeText(context, getString(R.string.theme_unlocked), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Clearing the flag keeps a later resume from applying the theme again.
        if (rewardGranted) {
            rewardGranted = false;
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // The binding routes clicks on both the back arrow and mLlShaper here, but only the back
        // arrow has an action.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
