// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty view whose request never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // The unit would name the ad to fetch; there is nothing to fetch here.
    }

    public void loadAd(AdRequest request) {
        // There is no ad server to ask: the request never fills.
    }
}
