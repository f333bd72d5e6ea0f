// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzdcy, not served): makes
// finished results.
package com.google.android.gms.internal.ads;

public final class zzdcy {
    public static <V> zzddi<V> zzah(V value) {
        return new zzddi<>(value);
    }
}
