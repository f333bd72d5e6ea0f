// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzza, not served): the
// settings the web-view ad glue reads. The URL prefixes are the stand-in's own, no ad server uses them.
package com.google.android.gms.internal.ads;

public final class zzza {
    /** Prefix of the URL the ad page opens when it has no ad. */
    public static final zzyp<String> zzcpa = new zzyp<>("adstandin://nofill");
    /** Prefix of the URL the ad page opens on an error. */
    public static final zzyp<String> zzcpb = new zzyp<>("adstandin://error");
    /** Prefix of the URL the ad page opens once its ad is loaded. */
    public static final zzyp<String> zzcpc = new zzyp<>("adstandin://loaded");
    /** Longest wait for the request signals, in ms. */
    public static final zzyp<Long> zzcpf = new zzyp<>(1000L);

    private zzza() {
    }
}
