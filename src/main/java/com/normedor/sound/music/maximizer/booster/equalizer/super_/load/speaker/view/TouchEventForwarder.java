/*
 * Touch listener that passes each touch event to zzl.b(owner) whenever that is non-null and always
 * returns false, so the touched view still handles the event itself.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.zzl;

public final class TouchEventForwarder
  implements View.OnTouchListener
{
  private final zzl owner;
  
  public TouchEventForwarder(zzl owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (zzl.b(this.owner) != null) {
      zzl.b(this.owner).zzb(event);
    }
    return false;
  }
}
