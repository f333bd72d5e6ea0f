package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Fills the same four fields as the no-player binding, plus the cancel button.
 */
public class VolumeAlertDialog_ViewBinding implements Unbinder {
  private VolumeAlertDialog target;

  @UiThread
  public VolumeAlertDialog_ViewBinding(VolumeAlertDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, 2131296576, "field 'mTvContent'", TextView.class);
    target.mRlOk = Utils.findRequiredViewAsType(source, 2131296490, "field 'mRlOk'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, 2131296488, "field 'mRlContent'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, 2131296505, "field 'mScrollview'", NestedScrollView.class);
    target.mRlCancel = Utils.findRequiredViewAsType(source, 2131296487, "field 'mRlCancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VolumeAlertDialog target = this.target;
    // Unbinding is one-shot. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, so a repeated unbind hits the check above.
    this.target = null;

    target.mTvContent = null;
    target.mRlOk = null;
    target.mRlContent = null;
    target.mScrollview = null;
    target.mRlCancel = null;
  }
}
