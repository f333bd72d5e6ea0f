/*
 * Binds NoMusicPlayerAlertDialog's four view fields from the inflated layout. ButterKnife.bind
 * finds this class by the target's name and calls its constructor. unbind clears the same fields
 * again.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

public class NoMusicPlayerAlertDialog_ViewBinding implements Unbinder {
  private NoMusicPlayerAlertDialog target;

  @UiThread
  public NoMusicPlayerAlertDialog_ViewBinding(NoMusicPlayerAlertDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout or
    // has another view type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'mRlOk'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NoMusicPlayerAlertDialog target = this.target;
    // Works only once: a second call throws, because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mRlOk = null;
    target.mRlContent = null;
    target.mScrollview = null;
  }
}
