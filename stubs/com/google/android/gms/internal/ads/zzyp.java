// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzyp, not served): a named
// setting with its value, read through zzuv.zzon().zzd(flag).
package com.google.android.gms.internal.ads;

public final class zzyp<T> {
    final String name;
    final T value;

    public zzyp(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
