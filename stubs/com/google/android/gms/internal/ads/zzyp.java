// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzyp, not served): a
// setting with its value, read through zzuv.zzon().zzd(flag).
package com.google.android.gms.internal.ads;

public final class zzyp<T> {
    final T value;

    public zzyp(T value) {
        this.value = value;
    }
}
