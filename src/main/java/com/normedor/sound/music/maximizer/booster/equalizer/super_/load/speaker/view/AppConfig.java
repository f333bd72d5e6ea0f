package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * Ad unit ids. These are the ad SDK's published sample units; the ad stand-ins only pass them on.
 */
public final class AppConfig {
    public static final String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String secondInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
}
