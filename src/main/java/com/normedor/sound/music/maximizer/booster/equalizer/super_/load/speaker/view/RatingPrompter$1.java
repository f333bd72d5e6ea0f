package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.InterstitialAd;

public final class RatingPrompter$1 extends FullScreenAdListener {

    @Override
    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        RatingPrompter.interstitialAd = interstitialAd;
    }
}
