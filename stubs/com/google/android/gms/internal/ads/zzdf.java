// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzdf, not served): holds
// the request signals and the touches on the ad; zza() renders them for a URL.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public final class zzdf {
    private final zzdg signals;
    private int touches;

    public zzdf(zzdg signals) {
        this.signals = signals;
    }

    public void zzb(MotionEvent event) {
        touches++;
    }

    public String zza() {
        return signals.packageName + "/" + signals.version + "/" + touches;
    }
}
