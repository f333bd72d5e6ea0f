// Stand-in for an ad SDK internal (com.google.android.gms.internal.ads.zzauc, not served): base of
// a background piece of work, done in zzsx().
package com.google.android.gms.internal.ads;

public abstract class zzauc {
    public abstract void zzsx();
}
