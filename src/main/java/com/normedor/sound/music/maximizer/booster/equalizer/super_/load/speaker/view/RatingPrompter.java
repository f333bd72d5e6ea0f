package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.InterstitialAd;

public final class RatingPrompter {
    static InterstitialAd interstitialAd = null;

    public static void prompt() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
