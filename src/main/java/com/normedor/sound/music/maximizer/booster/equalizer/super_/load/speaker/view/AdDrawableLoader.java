/*
 * Turns a value held in the wrapped zzc into a bitmap and then a Drawable, and posts a
 * DrawableRunnable carrying it to zzaul.zzdsu. Nothing is posted when no bitmap comes back.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzq;
import com.google.android.gms.internal.ads.zzauc;
import com.google.android.gms.internal.ads.zzaul;

public final class AdDrawableLoader extends zzauc {

    final zzc overlay;

    private AdDrawableLoader(zzc overlay) {
        this.overlay = overlay;
    }

    /**
     * The byte argument is ignored. It only gives this public constructor a signature distinct
     * from the private one.
     */
    public AdDrawableLoader(zzc overlay, byte unused) {
        this(overlay);
    }

    @Override
    public final void zzsx() {
        Bitmap bitmap = zzq.zzlc().zza(this.overlay.b.zzdif.zzblb);
        if (bitmap != null) {
            Drawable drawable = zzq.zzkl().zza(this.overlay.a, bitmap, this.overlay.b.zzdif.zzbkz, this.overlay.b.zzdif.zzbla);
            zzaul.zzdsu.post(new DrawableRunnable(this, drawable));
        }
    }
}
