// Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad server: a request stays
// pending and never fills by itself. Only a test's own calls fill it (fill) and close a shown ad
// (close), which tell the listener as the SDK would.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(Context context) {
        // The context would host the ad's activity; nothing is shown here.
    }

    public void setAdUnitId(String adUnitId) {
        // The unit would name the ad to fetch; there is nothing to fetch here.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        loading = !loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; it must be loaded again before the next show. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    /** Test hook: the pending request fills. */
    public void fill() {
        if (!loading) {
            return;
        }
        loading = false;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Test hook: the user closes the ad that is showing. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
