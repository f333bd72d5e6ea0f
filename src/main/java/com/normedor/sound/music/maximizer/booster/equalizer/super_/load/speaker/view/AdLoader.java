package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * Requests the app's ads: banners, interstitials and rewarded ads.
 */
public final class AdLoader {
    /**
     * Puts a banner for the unit into the screen's ad container and requests it.
     */
    public static void loadBanner(Activity activity, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        ((ViewGroup) activity.findViewById(R.id.ad_view_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an interstitial; the listener (may be null) gets it each time it has loaded, and the
     * ad is requested again after it closes.
     */
    public static InterstitialAd loadInterstitial(Context context, String adUnitId, final FullScreenAdListener listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onInterstitialLoaded(interstitialAd);
                }
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Requests a rewarded ad; the callback gets it once it has loaded.
     */
    public static void loadRewardedAd(Activity activity, String adUnitId, final RewardedAdLoadCallback callback) {
        final RewardedAd rewardedAd = new RewardedAd(activity, adUnitId);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                callback.onAdLoaded(rewardedAd);
            }
        });
    }
}
