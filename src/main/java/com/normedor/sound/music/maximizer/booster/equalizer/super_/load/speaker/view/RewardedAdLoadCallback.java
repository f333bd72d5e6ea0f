package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Told when a rewarded ad that AdLoader requested has loaded.
 */
public interface RewardedAdLoadCallback {
    void onAdLoaded(RewardedAd rewardedAd);
}
