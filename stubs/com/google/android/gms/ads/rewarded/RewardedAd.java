// Stand-in for the Google Mobile Ads SDK's RewardedAd. There is no ad server: a request stays
// pending and never fills by itself, and no reward is granted by itself. Only a test's own calls
// do: fillPending() fills the latest pending request, closeShownAd(reward) grants the reward (when
// not null) and closes the ad shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    private static RewardedAd pending;
    private static RewardedAd shownAd;
    private boolean loaded;
    private RewardedAdLoadCallback loadCallback;
    private RewardedAdCallback callback;

    public RewardedAd(Context context, String adUnitId) {
        // The unit would name the ad to fetch; there is nothing to fetch here.
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (!loaded) {
            this.loadCallback = loadCallback;
            pending = this;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        this.callback = callback;
        shownAd = this;
        callback.onRewardedAdOpened();
    }

    /** Test hook: the latest request that has not filled yet fills. */
    public static void fillPending() {
        RewardedAd ad = pending;
        pending = null;
        if (ad == null) {
            return;
        }
        ad.loaded = true;
        ad.loadCallback.onRewardedAdLoaded();
    }

    /** Test hook: the user watches the ad shown (earning reward when not null) and closes it. */
    public static void closeShownAd(RewardItem reward) {
        RewardedAd ad = shownAd;
        shownAd = null;
        if (ad == null) {
            return;
        }
        if (reward != null) {
            ad.callback.onUserEarnedReward(reward);
        }
        ad.callback.onRewardedAdClosed();
    }
}
