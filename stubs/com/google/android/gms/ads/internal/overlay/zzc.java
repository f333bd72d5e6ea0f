// Stand-in for an ad SDK internal (com.google.android.gms.ads.internal.overlay.zzc, not served): a
// full-screen ad overlay, its activity (a) and the options it was opened with (b).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzc {
    public final Activity a;
    public final Info b;

    public zzc(Activity a, Info b) {
        this.a = a;
        this.b = b;
    }

    public static final class Info {
        public final Options zzdif;

        public Info(Options zzdif) {
            this.zzdif = zzdif;
        }
    }

    /** The background image file (zzblb), whether to blur it (zzbkz) and by how much (zzbla). */
    public static final class Options {
        public final String zzblb;
        public final boolean zzbkz;
        public final float zzbla;

        public Options(String zzblb, boolean zzbkz, float zzbla) {
            this.zzblb = zzblb;
            this.zzbkz = zzbkz;
            this.zzbla = zzbla;
        }
    }
}
