package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AdLoader;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppConfig;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.BaseApplication;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.InterstitialPrompter;

/**
 * Requests the app's two interstitials at start and shows them on demand.
 */
public class MaxVolumeApp extends Application {
    public static InterstitialAd interstitialAd;
    private static InterstitialAd secondInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.init(this);
        // InterstitialPrompter shows the first interstitial too, once it has loaded.
        interstitialAd = AdLoader.loadInterstitial(this, AppConfig.interstitialAdUnitId, new InterstitialPrompter.LoadListener());
        secondInterstitialAd = AdLoader.loadInterstitial(this, AppConfig.secondInterstitialAdUnitId, null);
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static InterstitialAd getSecondInterstitialAd() {
        return secondInterstitialAd;
    }

    /**
     * Shows the ad if it is loaded and returns whether it did. The callback (may be null) hears
     * onAdShown and onAdOpened when the ad opens; onAdClosed, onAdDismissed and onContinue, in that
     * order, when it closes, after the ad's own listener has requested it again.
     */
    public static boolean showInterstitial(final AdCallback callback, final InterstitialAd ad) {
        if (ad == null || !ad.isLoaded()) {
            return false;
        }
        final AdListener loadListener = ad.getAdListener();
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                if (callback != null) {
                    callback.onAdShown();
                    callback.onAdOpened();
                }
            }

            @Override
            public void onAdClosed() {
                // Back to AdLoader's listener, which requests the ad again.
                ad.setAdListener(loadListener);
                loadListener.onAdClosed();
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onAdDismissed();
                    callback.onContinue();
                }
            }
        });
        ad.show();
        return true;
    }

    /**
     * What a caller does around one shown interstitial; each caller overrides the events it needs.
     */
    public abstract static class AdCallback {
        public void onAdShown() {
        }

        public void onAdOpened() {
        }

        public void onAdClosed() {
        }

        public void onAdDismissed() {
        }

        public void onContinue() {
        }
    }
}
