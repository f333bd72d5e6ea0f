// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzaxi, not served): debug log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzaxi {
    public static void zzd(String message, Throwable error) {
        Log.d("Ads", message, error);
    }
}
