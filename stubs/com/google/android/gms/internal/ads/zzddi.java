// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzddi, not served): a
// result that is already there.
package com.google.android.gms.internal.ads;

public final class zzddi<V> {
    private final V value;

    zzddi(V value) {
        this.value = value;
    }

    public V get() {
        return value;
    }
}
