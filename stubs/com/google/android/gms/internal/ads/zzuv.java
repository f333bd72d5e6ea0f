// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzuv, not served): the
// settings reader; with no server to override them, each setting reads as its own value.
package com.google.android.gms.internal.ads;

public final class zzuv {
    private static final zzuv INSTANCE = new zzuv();

    public static zzuv zzon() {
        return INSTANCE;
    }

    public <T> T zzd(zzyp<T> flag) {
        return flag.value;
    }
}
