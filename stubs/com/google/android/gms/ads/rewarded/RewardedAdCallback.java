// Stand-in for the Google Mobile Ads SDK's RewardedAdCallback: the events of a rewarded ad on show.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem item);
}
