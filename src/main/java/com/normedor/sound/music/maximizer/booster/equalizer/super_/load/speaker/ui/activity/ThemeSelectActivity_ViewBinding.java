/*
 * Wires the views of ThemeSelectActivity from a source view: each required id is looked up, cast
 * to its field type and stored on the target. The back arrow and mLlShaper also get click
 * listeners that call onViewClicked, and both views are kept here so unbind can detach those
 * listeners. unbind clears every bound field and works only once; a second call throws.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThemeSelectActivity_ViewBinding implements Unbinder {
    private ThemeSelectActivity target;
    private View ivBackView;
    private View mLlShaperView;

    @UiThread
    public ThemeSelectActivity_ViewBinding(ThemeSelectActivity target, View source) {
        this.target = target;
        // The description string goes into the error message if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
        target.rvSkin = Utils.findRequiredViewAsType(source, R.id.rv_skin, "field 'rvSkin'", RecyclerView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_shaper, "field 'mLlShaper' and method 'onViewClicked'");
        target.mLlShaper = Utils.castView(view2, R.id.ll_shaper, "field 'mLlShaper'", LinearLayout.class);
        mLlShaperView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        ThemeSelectActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call fails instead of
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitle = null;
        target.rlToobar = null;
        target.rvSkin = null;
        target.llView = null;
        target.mLlShaper = null;

        // The listeners capture the activity, so detaching them stops the views from keeping a
        // reference to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        mLlShaperView.setOnClickListener(null);
        mLlShaperView = null;
    }
}
