/*
 * Each call builds a new zzdf from zzdg.zza, applied to two values read from the given zzl with
 * false as the last argument.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzdf;
import com.google.android.gms.internal.ads.zzdg;

import java.util.concurrent.Callable;

public final class AdRequestCallable implements Callable {
    private final zzl owner;

    public AdRequestCallable(zzl owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return new zzdf(zzdg.zza(zzl.c(this.owner).zzblz, zzl.d(this.owner), false));
    }
}
