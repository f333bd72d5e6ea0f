// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzdcj, not served): a step
// that turns an input into a result.
package com.google.android.gms.internal.ads;

public interface zzdcj {
    zzddi zzf(Object input) throws Exception;
}
