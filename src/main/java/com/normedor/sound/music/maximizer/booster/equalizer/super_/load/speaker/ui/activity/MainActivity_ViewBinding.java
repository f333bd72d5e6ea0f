/*
 * Binds the views of MainActivity's layout to its fields with ButterKnife and routes clicks on
 * fifteen of them to the activity's single onViewClicked, which tells them apart by the view
 * passed in. The constructor looks up every view by id and assigns it. For the clickable ones it
 * also keeps the view in a private field and attaches a debouncing listener. unbind must be called
 * exactly once: it nulls every activity field and detaches each stored listener, and a second call
 * throws.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ColorTextView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.MaxVolumeView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * This field and the following view fields exist only so unbind can remove the click listeners.
   * They mirror the fifteen clickable activity fields.
   */
  private View conScreenView;

  private View ivPlayerNextView;

  private View ivPlayButtonView;

  private View ivPreView;

  private View ivMenuView;

  private View llFeedbackView;

  private View llShareView;

  private View llPolicyView;

  private View llMoreAppView;

  private View ivVolumeView;

  private View conPresetNormalView;

  private View conPreset100View;

  private View conPreset160View;

  private View conPreset200View;

  private View ivSkinView;

  /**
   * Must run on the UI thread, with source being the root view that contains every id looked up
   * here.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view is not of the given class. A layout change that drops or retypes a
    // view therefore fails here rather than later with a null.
    target.mSeekbarVolume = Utils.findRequiredViewAsType(source, R.id.seekbar_volume, "field 'mSeekbarVolume'", SeekBar.class);
    // The banner container and the three preset labels are plain lookups with no listener. The
    // labels must be ColorTextView, so a layout that declares a plain TextView there fails the
    // type check.
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'mAdBanner'", LinearLayout.class);
    target.mTvPreset60 = Utils.findRequiredViewAsType(source, R.id.tv_preset_60, "field 'mTvPreset60'", ColorTextView.class);
    target.mTvPreset100 = Utils.findRequiredViewAsType(source, R.id.tv_preset_100, "field 'mTvPreset100'", ColorTextView.class);
    target.mTvPreset160 = Utils.findRequiredViewAsType(source, R.id.tv_preset_160, "field 'mTvPreset160'", ColorTextView.class);
    target.mLlStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    target.mTvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mTvSongName'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    // Clickable views take two steps. findRequiredView comes first, so its error text can name
    // both the field and the method, and castView then checks the field type.
    View view = Utils.findRequiredView(source, R.id.con_screen, "field 'mConScreen' and method 'onViewClicked'");
    target.mConScreen = Utils.castView(view, R.id.con_screen, "field 'mConScreen'", ConstraintLayout.class);
    // Keeping the untyped view lets unbind clear its listener even after the activity field has
    // been nulled.
    conScreenView = view;
    // DebouncingOnClickListener drops further clicks until the main looper runs its queued
    // re-enable, so a fast double tap reaches onViewClicked only once. The flag is shared by every
    // such listener, so a tap on a second bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the final target parameter, not the field, so it keeps the
        // activity reachable until unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    // The next, play and previous controls follow the same pattern. onViewClicked receives the
    // tapped view, so its id decides the action.
    view = Utils.findRequiredView(source, R.id.iv_player_next, "field 'mIvPlayerNext' and method 'onViewClicked'");
    target.mIvPlayerNext = Utils.castView(view, R.id.iv_player_next, "field 'mIvPlayerNext'", ImageView.class);
    ivPlayerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_button, "field 'mIvPlayButton' and method 'onViewClicked'");
    target.mIvPlayButton = Utils.castView(view, R.id.iv_play_button, "field 'mIvPlayButton'", ImageView.class);
    ivPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'mIvPre' and method 'onViewClicked'");
    target.mIvPre = Utils.castView(view, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    ivPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boost background, the two RingRoundView rings, the needle view, the knob layout and the
    // two LED views are looked up without listeners.
    target.mIvBgBoost = Utils.findRequiredViewAsType(source, R.id.iv_bg_boost, "field 'mIvBgBoost'", ImageView.class);
    target.mRdBoost = Utils.findRequiredViewAsType(source, R.id.rd_boost, "field 'mRdBoost'", RingRoundView.class);
    target.mRRBoost = Utils.findRequiredViewAsType(source, R.id.rr_boost, "field 'mRRBoost'", RingRoundView.class);
    target.mNRBoost = Utils.findRequiredViewAsType(source, R.id.nr_boost, "field 'mNRBoost'", NeedleRoundView.class);
    target.mRlKnob1 = Utils.findRequiredViewAsType(source, R.id.rl_knob1, "field 'mRlKnob1'", RelativeLayout.class);
    target.mLedLeft1 = Utils.findRequiredViewAsType(source, R.id.left_1, "field 'mLedLeft1'", LedView.class);
    target.mLedRight1 = Utils.findRequiredViewAsType(source, R.id.right_1, "field 'mLedRight1'", LedView.class);
    // A second local, view2, carries the remaining clickable views and is reassigned for each one,
    // just like view above.
    View view2 = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view2, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    ivMenuView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The feedback, share, policy and more-apps entries each route to onViewClicked in the same
    // way as the menu button.
    view2 = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view2, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    llFeedbackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view2, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.ll_policy, "field 'mLlPolicy' and method 'onViewClicked'");
    target.mLlPolicy = Utils.castView(view2, R.id.ll_policy, "field 'mLlPolicy'", LinearLayout.class);
    llPolicyView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.ll_more_app, "field 'mLlMoreApp' and method 'onViewClicked'");
    target.mLlMoreApp = Utils.castView(view2, R.id.ll_more_app, "field 'mLlMoreApp'", LinearLayout.class);
    llMoreAppView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer and toolbar containers are plain lookups. mDrawerLayout must be a DrawerLayout
    // with id base_drawer_layout.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.base_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", LinearLayout.class);
    // The volume icon is clickable and is kept in ivVolumeView so unbind can detach it.
    view2 = Utils.findRequiredView(source, R.id.iv_volume, "field 'mIvVolume' and method 'onViewClicked'");
    target.mIvVolume = Utils.castView(view2, R.id.iv_volume, "field 'mIvVolume'", ImageView.class);
    ivVolumeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSpectrumWave = Utils.findRequiredViewAsType(source, R.id.iv_spectrum_wave, "field 'mIvSpectrumWave'", ImageView.class);
    target.mLlLedVisualizerRight = Utils.findRequiredViewAsType(source, R.id.ll_led_visualizer_right, "field 'mLlLedVisualizerRight'", RelativeLayout.class);
    target.mConSpectrum = Utils.findRequiredViewAsType(source, R.id.con_spectrum, "field 'mConSpectrum'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Four preset containers are clickable: normal, 100, 160 and 200. Their ids differ from the
    // three preset label ids bound earlier, which are 60, 100 and 160.
    view2 = Utils.findRequiredView(source, R.id.con_preset_normal, "field 'mConPresetNormal' and method 'onViewClicked'");
    target.mConPresetNormal = Utils.castView(view2, R.id.con_preset_normal, "field 'mConPresetNormal'", ConstraintLayout.class);
    conPresetNormalView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.con_preset_100, "field 'mConPreset100' and method 'onViewClicked'");
    target.mConPreset100 = Utils.castView(view2, R.id.con_preset_100, "field 'mConPreset100'", ConstraintLayout.class);
    conPreset100View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.con_preset_160, "field 'mConPreset160' and method 'onViewClicked'");
    target.mConPreset160 = Utils.castView(view2, R.id.con_preset_160, "field 'mConPreset160'", ConstraintLayout.class);
    conPreset160View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.con_preset_200, "field 'mConPreset200' and method 'onViewClicked'");
    target.mConPreset200 = Utils.castView(view2, R.id.con_preset_200, "field 'mConPreset200'", ConstraintLayout.class);
    conPreset200View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConContent = Utils.findRequiredViewAsType(source, R.id.con_content, "field 'mConContent'", ConstraintLayout.class);
    // ivSkin is the last clickable view, and it is also the last listener that unbind detaches.
    view2 = Utils.findRequiredView(source, R.id.iv_skin, "field 'ivSkin' and method 'onViewClicked'");
    target.ivSkin = Utils.castView(view2, R.id.iv_skin, "field 'ivSkin'", ImageView.class);
    ivSkinView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups, through ivKnobShadow, have no listeners. maxVolume must be a
    // MaxVolumeView.
    target.conPlayControler = Utils.findRequiredViewAsType(source, R.id.con_play_controler, "field 'conPlayControler'", ConstraintLayout.class);
    target.rlSeekbar = Utils.findRequiredViewAsType(source, R.id.rl_seekbar, "field 'rlSeekbar'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.maxVolume = Utils.findRequiredViewAsType(source, R.id.max_volume, "field 'maxVolume'", MaxVolumeView.class);
    target.ivKnobShadow = Utils.findRequiredViewAsType(source, R.id.iv_knob_shadow, "field 'ivKnobShadow'", ImageView.class);
  }

  /**
   * Copies target into a local first, so the state check and the clearing of the field happen
   * before any activity field is touched.
   */
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity holds no views
    // afterwards.
    target.mSeekbarVolume = null;
    target.mAdBanner = null;
    target.mTvPreset60 = null;
    target.mTvPreset100 = null;
    target.mTvPreset160 = null;
    target.mLlStart = null;
    target.mTvSongName = null;
    target.mTvArtist = null;
    target.mConScreen = null;
    target.mIvPlayerNext = null;
    target.mIvPlayButton = null;
    target.mIvPre = null;
    target.mIvBgBoost = null;
    target.mRdBoost = null;
    target.mRRBoost = null;
    target.mNRBoost = null;
    target.mRlKnob1 = null;
    target.mLedLeft1 = null;
    target.mLedRight1 = null;
    target.mIvMenu = null;
    target.mLlFeedback = null;
    target.mLlShare = null;
    target.mLlPolicy = null;
    target.mLlMoreApp = null;
    target.mLlLeft = null;
    target.mDrawerLayout = null;
    target.mLlToolbar = null;
    target.mIvVolume = null;
    target.mIvSpectrumWave = null;
    target.mLlLedVisualizerRight = null;
    target.mConSpectrum = null;
    target.mTvTitle = null;
    target.mConPresetNormal = null;
    target.mConPreset100 = null;
    target.mConPreset160 = null;
    target.mConPreset200 = null;
    target.mConContent = null;
    target.ivSkin = null;
    target.conPlayControler = null;
    target.rlSeekbar = null;
    target.rlContent = null;
    target.maxVolume = null;
    target.ivKnobShadow = null;

    // Listeners are removed through the stored views, not the activity fields, because those were
    // just nulled. Each listener references the activity, so leaving them attached would keep it
    // alive through the views.
    conScreenView.setOnClickListener(null);
    conScreenView = null;
    ivPlayerNextView.setOnClickListener(null);
    ivPlayerNextView = null;
    ivPlayButtonView.setOnClickListener(null);
    ivPlayButtonView = null;
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llPolicyView.setOnClickListener(null);
    llPolicyView = null;
    llMoreAppView.setOnClickListener(null);
    llMoreAppView = null;
    ivVolumeView.setOnClickListener(null);
    ivVolumeView = null;
    conPresetNormalView.setOnClickListener(null);
    conPresetNormalView = null;
    conPreset100View.setOnClickListener(null);
    conPreset100View = null;
    conPreset160View.setOnClickListener(null);
    conPreset160View = null;
    conPreset200View.setOnClickListener(null);
    conPreset200View = null;
    ivSkinView.setOnClickListener(null);
    ivSkinView = null;
  }
}
