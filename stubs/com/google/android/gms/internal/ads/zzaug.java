// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzaug, not served): error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzaug {
    public static void zze(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
