/*
 * Binds PermissionDialog's three view fields and routes clicks on the close icon and allow text to
 * its onViewClicked. The two clickable views are also kept here so unbind can remove their
 * listeners, clear the fields and drop the target.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  /**
   * Kept only so unbind can detach the listener set on the close icon.
   */
  private View closeView;

  private View allowView;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // clicks on the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onViewClicked'");
    target.mTvAllow = Utils.castView(view, R.id.tv_allow, "field 'mTvAllow'", TextView.class);
    allowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionDialog target = this.target;
    // Works only once: a second call throws, because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvContent = null;
    target.mTvAllow = null;

    // Removing the listeners drops their references to the dialog, which they reach through
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
    allowView.setOnClickListener(null);
    allowView = null;
  }
}
