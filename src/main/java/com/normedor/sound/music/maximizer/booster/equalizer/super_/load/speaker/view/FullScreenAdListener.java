package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Told when an interstitial that AdLoader requested has loaded.
 */
public abstract class FullScreenAdListener {
    public abstract void onInterstitialLoaded(InterstitialAd interstitialAd);
}
