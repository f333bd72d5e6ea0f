// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzaul, not served): the
// main-thread handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class zzaul {
    public static final Handler zzdsu = new Handler(Looper.getMainLooper());
}
