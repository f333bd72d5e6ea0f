/*
 * Keeps the last interstitial handed over by a load and shows it on request. LoadListener stores
 * each ad it receives, so prompt shows nothing until some load has reported.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialPrompter {
    static InterstitialAd interstitialAd = null;

    public static void prompt() {
        // Does nothing when no ad has arrived yet or the stored one is not ready to show.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static final class LoadListener extends FullScreenAdListener {

        @Override
        public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
            InterstitialPrompter.interstitialAd = interstitialAd;
        }
    }
}
