// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzdg, not served): the
// request signals of an SDK version for an app; no signal is sent anywhere.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzdg {
    final String version;
    final String packageName;

    private zzdg(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    /** The stand-in has no use for the flag. */
    public static zzdg zza(String version, Context context, boolean flag) {
        return new zzdg(version, context.getPackageName());
    }
}
