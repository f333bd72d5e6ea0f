/*
 * Drives the main volume-booster screen: a volume seekbar, a rotary boost knob, four preset
 * buttons, a music-player strip and a side drawer. The heavy lifting goes through
 * PlayerController, which owns the AudioManager, receivers, service binding and visualizer, and
 * through MainViewModel, whose live values the data-bound layout reads. Knob and seekbar changes
 * are pushed to the controller and mirrored into the preset highlight by syncPresetSelection,
 * while preset clicks run the other way through applyPresetSelection. The knob position is kept as
 * a percentage of its travel in preferences, and onRestart recreates the activity with
 * RecreateGuard set so that the next onCreate skips the interstitial prompt.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.MaxVolumeApp;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding.ActMainPhoneBinding;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding.ActMainTabletBinding;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.NoPlayerDialogFragment;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.PermissionDialogFragment;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ColorTextView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.MaxVolumeView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppConfig;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppInfoUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.Analytics;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AdLoader;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LayoutUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlaybackState;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerController;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerInfoNotifier;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerSessionStore;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ReceiverLoader;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PermissionChecker;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PresetCallback;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.InterstitialPrompter;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.RecreateGuard;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.MediaKeyHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.NotificationHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ThemeHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ViewBackgrounds;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.VisualizerHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

import java.util.concurrent.TimeUnit;

/**
 * Receives playback changes through PlayerInfoNotifier.Listener. The view fields below are filled
 * by ButterKnife.bind in onCreate, so none of them may be touched before that call.
 */
public class MainActivity extends BaseActivity implements PlayerInfoNotifier.Listener {
    @BindView(R.id.ad_view_container)
    LinearLayout mAdBanner;
    @BindView(R.id.max_volume)
    MaxVolumeView maxVolume;
    @BindView(R.id.nr_boost)
    NeedleRoundView mNRBoost;
    @BindView(R.id.left_1)
    LedView mLedLeft1;
    @BindView(R.id.rl_knob1)
    RelativeLayout mRlKnob1;
    @BindView(R.id.ll_more_app)
    LinearLayout mLlMoreApp;
    @BindView(R.id.ll_policy)
    LinearLayout mLlPolicy;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.right_1)
    LedView mLedRight1;
    @BindView(R.id.seekbar_volume)
    SeekBar mSeekbarVolume;
    @BindView(R.id.tv_preset_100)
    ColorTextView mTvPreset100;
    @BindView(R.id.tv_preset_160)
    ColorTextView mTvPreset160;
    @BindView(R.id.tv_preset_60)
    ColorTextView mTvPreset60;
    @BindView(R.id.iv_volume)
    ImageView mIvVolume;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.tv_song_name)
    TextView mTvSongName;
    @BindView(R.id.tv_artist)
    TextView mTvArtist;
    @BindView(R.id.iv_player_next)
    ImageView mIvPlayerNext;
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_play_button)
    ImageView mIvPlayButton;
    @BindView(R.id.con_play_controler)
    ConstraintLayout conPlayControler;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.ll_toolbar)
    LinearLayout mLlToolbar;
    @BindView(R.id.base_drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.con_preset_200)
    ConstraintLayout mConPreset200;
    @BindView(R.id.con_preset_100)
    ConstraintLayout mConPreset100;
    @BindView(R.id.con_preset_160)
    ConstraintLayout mConPreset160;
    @BindView(R.id.con_preset_normal)
    ConstraintLayout mConPresetNormal;
    @BindView(R.id.con_spectrum)
    ConstraintLayout mConSpectrum;
    @BindView(R.id.con_screen)
    ConstraintLayout mConScreen;
    @BindView(R.id.con_content)
    ConstraintLayout mConContent;
    @BindView(R.id.rl_seekbar)
    RelativeLayout rlSeekbar;
    @BindView(R.id.ll_led_visualizer_right)
    RelativeLayout mLlLedVisualizerRight;
    @BindView(R.id.rd_boost)
    RingRoundView mRdBoost;
    @BindView(R.id.rr_boost)
    RingRoundView mRRBoost;
    @BindView(R.id.iv_bg_boost)
    ImageView mIvBgBoost;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_spectrum_wave)
    ImageView mIvSpectrumWave;
    @BindView(R.id.iv_skin)
    ImageView ivSkin;
    @BindView(R.id.iv_knob_shadow)
    ImageView ivKnobShadow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    /**
     * Created in onCreate before the layout is bound. Its audioManager and vibrator are assigned
     * later in onCreate, so anything that reads them must run after that point.
     */
    public PlayerController volumeController;
    /**
     * Theme index read from the "theme_num" preference. It picks the style in onCreate and is
     * passed to every ThemeHelper degree lookup.
     */
    int themeNum;
    MainViewModel viewModel;
    /**
     * Knob angle computed once in onCreate from the stored percentage. onResume reuses it for the
     * preset highlight even if the knob has moved since.
     */
    private float boostDegree;
    /**
     * Counts player-button taps for countPlayAndShowAd.
     */
    private int clickCount;
    /**
     * Preset chosen last: 1 normal, 2 the 100 preset, 3 the 160 preset, 4 the 200 preset. Any
     * other value, including the 0 set by resetVolume, takes the default branch in
     * applyPresetSelection.
     */
    private int presetIndex;

    /**
     * Highlights the preset that matches the current volume progress and knob degree.
     */
    private void syncPresetSelection(float degree) {
        // Clearing first means at most the matching branches below stay selected, and none does
        // when no rule fits.
        clearPresetSelection();
        // Three of the four checks compare floats exactly, so they match only when the knob sits
        // exactly on the theme's start or end angle. That holds after setKnobDegree is given those
        // same ThemeHelper values, but rarely after a drag.
        if (mSeekbarVolume.getProgress() == 100 && degree == 360 - ThemeHelper.getStartDegree(themeNum)) {
            maxVolume.setSelected(true);
        }
        // The 160 preset is the one check with a tolerance: it matches within 3 degrees of the
        // angle for 60, e.g. 57.5 to 62.5 when that angle is 60.
        if (mSeekbarVolume.getProgress() == 100 && Math.abs(degree - ThemeHelper.getPresetDegree(themeNum, 60)) < 3) {
            mTvPreset160.setSelected(true);
        }

        if (mSeekbarVolume.getProgress() == 100 && degree == ThemeHelper.getStartDegree(themeNum)) {
            mTvPreset100.setSelected(true);
        }
        if (mSeekbarVolume.getProgress() == 60 && degree == ThemeHelper.getStartDegree(themeNum)) {
            mTvPreset60.setSelected(true);
        }
    }

    /**
     * Driven by a seekbar progress value, while updateVolumeIcon reads the real stream volume from
     * the controller instead.
     */
    private void setVolumeIconActivated(int progress) {
        if (progress == 0) {
            mIvVolume.setActivated(false);
        } else {
            mIvVolume.setActivated(true);
        }
    }

    /**
     * Writes both values into the view model, which the data-bound layout observes.
     */
    private void setVolumeData(int progress, float degree) {
        viewModel.volumeLevel.setValue(progress);
        viewModel.boostDegree.setValue(degree);

    }

    /**
     * A marquee runs only on a single-line view that is selected and focusable, so all of these
     * settings are needed together.
     */
    private static void enableMarquee(TextView tv) {
        if (tv != null) {
            tv.setHorizontallyScrolling(true);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }

    private void clearPresetSelection() {
        mTvPreset60.setSelected(false);
        mTvPreset100.setSelected(false);
        mTvPreset160.setSelected(false);
        maxVolume.setSelected(false);
    }

    /**
     * Keeps the needle and both ring views on the same angle. Any code that moves the knob should
     * come through here so the three views do not drift apart.
     */
    final void setKnobDegree(float degree) {
        mNRBoost.setDegree(degree);
        mRRBoost.setDegree(degree);
        mRdBoost.setDegree(degree);
    }

    /**
     * Taps 1 and 2 only count up. At every nonzero multiple of 3 an interstitial is tried, and the
     * count advances only if it was shown. For example, at count 3 with no ad ready the count
     * stays at 3, so the next tap tries again.
     */
    private void countPlayAndShowAd() {
        if (clickCount % 3 == 0 && clickCount > 0) {
            boolean isSuccess = MaxVolumeApp.showInterstitial(null, MaxVolumeApp.getInterstitialAd());
            if (isSuccess) {
                clickCount++;
            }
        } else {
            clickCount++;
        }
    }

    private void updateVolumeIcon() {
        if (volumeController.getVolume() > 0) {
            mIvVolume.setActivated(true);
        } else {
            mIvVolume.setActivated(false);
        }
    }

    /**
     * Drops back to the no-preset state: highlights cleared, view-model volume and knob degree
     * zeroed, and presetIndex set to 0.
     */
    final void resetVolume() {
        clearPresetSelection();
        setVolumeData(0, 0);
        presetIndex = 0;
    }

    /**
     * Posted to the decor view in onCreate so the status-bar fit runs after the window is
     * attached.
     */
    private void adjustContentLayout() {
        LayoutUtil.fitStatusBar(this, rlContent);
    }

    /**
     * Turns presetIndex into seekbar progress, knob angle and highlight. setProgress calls
     * onProgressChanged with fromUser false when the value changes, so the view model follows, but
     * no system volume is set from here. For example, case 4 gives progress 100 and the angle 360
     * minus the start degree.
     */
    public final void applyPresetSelection() {
        switch (presetIndex) {
            case 1:
                mTvPreset60.setSelected(true);
                mSeekbarVolume.setProgress(60);
                setKnobDegree(ThemeHelper.getStartDegree(themeNum));
                break;
            case 2:
                mTvPreset100.setSelected(true);
                mSeekbarVolume.setProgress(100);
                setKnobDegree(ThemeHelper.getStartDegree(themeNum));
                break;
            case 3:
                mTvPreset160.setSelected(true);
                mSeekbarVolume.setProgress(100);
                setKnobDegree(ThemeHelper.getPresetDegree(themeNum, 60));
                break;
            case 4:
                maxVolume.setSelected(true);
                mSeekbarVolume.setProgress(100);
                setKnobDegree(360 - ThemeHelper.getStartDegree(themeNum));
                break;
            default:
                clearPresetSelection();
                mSeekbarVolume.setProgress(0);
                setKnobDegree(ThemeHelper.getStartDegree(themeNum));
                break;
        }
        // The icon follows the progress just set, so it is off only in the default case, where
        // progress is 0.
        setVolumeIconActivated(mSeekbarVolume.getProgress());
    }

    @Override
    public final void onPlayerInfoChanged(PlaybackState playbackState) {
        // A null state is ignored, which keeps the last track shown.
        if (playbackState != null) {
            volumeController.playbackState = playbackState;
            volumeController.updatePlayerInfo();
            // A track with an artist brings back the artist line, which onResume hides for the
            // placeholder title.
            if (!TextUtils.isEmpty(viewModel.artist.getValue())) {
                mTvArtist.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Assumes the spectrum's parent is a LinearLayout, since its layout params are cast to
     * LinearLayout.LayoutParams. When shown it gets a fixed 258 dp height and no weight. When
     * hidden its height is 0 and weight 258, so it shares leftover space by weight instead.
     */
    public final void setSpectrumVisible(boolean visible) {
        if (mConSpectrum == null) {
            return;
        }
        if (visible) {
            ((LinearLayout.LayoutParams) mConSpectrum.getLayoutParams()).weight = 0;
            mConSpectrum.getLayoutParams().height = DensityUtils.dpToPx(context, 258);
        } else {
            ((LinearLayout.LayoutParams) mConSpectrum.getLayoutParams()).weight = 258;
            mConSpectrum.getLayoutParams().height = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, and only a closed drawer lets back reach the
        // activity.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is made before the controller, which keeps a reference to it.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        volumeController = new PlayerController(this, viewModel);

        themeNum = PreferenceHelper.getInt(context, "theme_num");
        int styleId;
        // Theme numbers 4 and 5 pick AppTheme5 and AppTheme4 in that order. Any number not listed,
        // including the preference default, gets AppTheme0. setTheme has to run before
        // setContentView for the style to apply.
        switch (themeNum) {
            case 1:
                styleId = R.style.AppTheme1;
                break;
            case 2:
                styleId = R.style.AppTheme2;
                break;
            case 3:
                styleId = R.style.AppTheme3;
                break;
            case 5:
                styleId = R.style.AppTheme4;
                break;
            case 4:
                styleId = R.style.AppTheme5;
                break;
            default:
                styleId = R.style.AppTheme0;
                break;
        }
        setTheme(styleId);
        ViewDataBinding binding;
        // Phone and tablet layouts have separate binding classes with differently named view-model
        // setters, hence the two casts.
        if (!DensityUtils.isTablet(MainActivity.this)) {
            binding = DataBindingUtil.setContentView(this, R.layout.act_main_phone);
            ((ActMainPhoneBinding) binding).setViewModel(viewModel);
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.act_main_tablet);
            ((ActMainTabletBinding) binding).setModel(viewModel);
        }
        // Without a lifecycle owner the layout would not react to live-data changes in the view
        // model.
        binding.setLifecycleOwner(this);
        // Must follow setContentView, because it binds the annotated fields from the inflated
        // layout.
        ButterKnife.bind(this);

        LayoutUtil.applyStatusBar(this);
        getWindow().getDecorView().post(this::adjustContentLayout);
        // The window background is removed, so the layout's own backgrounds fill the screen.
        getWindow().setBackgroundDrawable(null);

        // The stored value is a percentage of the knob's travel, written in onDragEnd, and
        // getPresetDegree turns it into an angle for the current theme.
        float degree = PreferenceHelper.getFloat(context, "boost_degree_percent");
        boostDegree = ThemeHelper.getPresetDegree(themeNum, degree);
        setKnobDegree(boostDegree);
        enableMarquee(mTvArtist);
        enableMarquee(mTvSongName);
        mTvTitle.setSelected(true);
        // The skin icon gets ic_skin until the skin button has been tapped once, which sets
        // "first_install".
        if (!PreferenceHelper.getBoolean(context, "first_install", false)) {
            ivSkin.setImageResource(R.drawable.ic_skin);
        }

        // The start panel is measured unconstrained, then its width is scaled to 295/360 of the
        // screen width. For example, a 1080-pixel screen gives (int)(295 * 1080 / 360) = 885.
        if (DensityUtils.isTablet(this)) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
            mLlStart.measure(w, h);
            mLlStart.getLayoutParams().width = (int) (295 * DensityUtils.getScreenWidth(context) / 360f);
        }
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#88ffffff"));
        int type = 0;
        // Themes 2 and 4 lose the drawer item backgrounds, so applyTint below receives a null
        // background for them.
        if (2 == themeNum || themeNum == 4) {
            type = 1;
        }
        if (type != 0) {
            mLlShare.setBackground(null);
            mLlFeedback.setBackground(null);
            mLlPolicy.setBackground(null);
            mLlMoreApp.setBackground(null);
        }
        if (themeNum == 1) {
            ivKnobShadow.setVisibility(View.VISIBLE);
        }
        ViewBackgrounds.applyTint(mLlShare, colorStateList, this, mLlShare.getBackground());
        ViewBackgrounds.applyTint(mLlFeedback, colorStateList, this, mLlFeedback.getBackground());
        ViewBackgrounds.applyTint(mLlPolicy, colorStateList, this, mLlPolicy.getBackground());
        ViewBackgrounds.applyTint(mLlMoreApp, colorStateList, this, mLlMoreApp.getBackground());

        // Converts the stream volume to a 0..100 progress and truncates it. For example, volume 7
        // of max 15 gives (int) 46.67 = 46.
        int percent = (int) (volumeController.getVolume() * 1.0f / volumeController.getMaxVolume() * 100);
        mSeekbarVolume.setProgress(percent);
        mSeekbarVolume.setMax(100);
        volumeController.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeController.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Runs after audioManager and vibrator are set, since the controller depends on them.
        volumeController.refreshVolume();
        // The player receivers are registered 100 ms after creation.
        volumeController.executor.schedule(new ReceiverLoader(volumeController), 100L, TimeUnit.MILLISECONDS);
        // Runs once, on the first layout pass, and removes itself at the end. Only then are real
        // view heights known.
        getWindow().getDecorView().getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    // On phones only: above 590 dp of content the spectrum is shown; between 540
                    // and 590 dp it is collapsed; below 540 dp the banner is also hidden and given
                    // zero height, leaving room for the rest.
                    if (!DensityUtils.isTablet(MainActivity.this)) {
                        int maxHeight = DensityUtils.dpToPx(context, 590);
                        if (mConContent.getHeight() > maxHeight) {
                            setSpectrumVisible(true);
                        } else if (mConContent.getHeight() > maxHeight - DensityUtils.dpToPx(context, 50)) {
                            setSpectrumVisible(false);
                        } else {
                            mAdBanner.setVisibility(View.GONE);
                            setSpectrumVisible(false);
                            mAdBanner.getLayoutParams().height = 0;
                        }
                    }
                    // Asks the preset labels to measure again after the sizes above change.
                    mTvPreset60.requestLayout();
                    mTvPreset100.requestLayout();
                    mTvPreset160.requestLayout();
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        mNRBoost.setOnChangeListener(new NeedleRoundView.DegreeListener() {
            @Override
            public final void onDragMove() {
                try {
                    // A short buzz on each drag step. Errors from the vibrator are printed and do
                    // not stop the drag.
                    if (volumeController.vibrator != null) {
                        volumeController.vibrator.vibrate(30L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onDegreeChange(float degree) {
                // Stops parent views, such as the drawer, from taking over the touch while the
                // knob turns.
                mNRBoost.getParent().requestDisallowInterceptTouchEvent(true);

                setKnobDegree(degree);
                syncPresetSelection(degree);

                // Reads the theme from preferences rather than the themeNum field.
                int degreee = PreferenceHelper.getInt(volumeController.context, "theme_num");
                // Maps the knob angle onto a boost strength of 0..8000.
                int val =
                    (int) (8000 * (degree - ThemeHelper.getStartDegree(degreee)) / (360 - ThemeHelper.getStartDegree(degreee) - ThemeHelper.getStartDegree(degreee)));
                // volumeService is static and may not be connected yet. In that case the knob moves
                // but no level is sent.
                if (PlayerController.volumeService != null) {
                    try {
                        PlayerController.volumeService.setBoostGain(val);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onDragEnd(float progress) {
                // Stores the knob as a percentage of its travel so it can be restored under any
                // theme. For example, with a start degree of 30 an angle of 180 gives 150 / 300 *
                // 100 = 50.
                float degreeAdjust = (mNRBoost.getDegree() - ThemeHelper.getStartDegree(MainActivity.this.themeNum))
                    / (360 - ThemeHelper.getStartDegree(MainActivity.this.themeNum) - ThemeHelper.getStartDegree(MainActivity.this.themeNum)) * 100;
                PreferenceHelper.putFloat(context, "boost_degree_percent", degreeAdjust);
                volumeController.refreshVolume();
                // Splits the travel into five buckets for analytics, using the drag-end value
                // rather than the needle's angle. With a start degree of 30 each bucket spans 60
                // degrees: 100 falls in bucket 1, and the end at 330 gives 5. That is folded into
                // 4 so the top position still logs the highest bucket.
                int sendValue = (int) ((progress - ThemeHelper.getStartDegree(themeNum)) / ((360 - ThemeHelper.getStartDegree(themeNum) - ThemeHelper.getStartDegree(themeNum)) / 5));
                if (sendValue == 5) {
                    sendValue = 4;
                }
                switch (sendValue) {
                    case 1:
                        Analytics.logEvent(context, "vb_activity_event", "vb_move_to_below_40");
                        break;
                    case 2:
                        Analytics.logEvent(context, "vb_activity_event", "vb_move_to_below_60");
                        break;
                    case 3:
                        Analytics.logEvent(context, "vb_activity_event", "vb_move_to_below_80");
                        break;
                    case 4:
                        Analytics.logEvent(context, "vb_activity_event", "vb_move_to_below_100");
                        break;
                    default:
                        Analytics.logEvent(context, "vb_activity_event", "vb_move_to_below_20");
                        break;
                }
            }
        });
        mSeekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags re-highlight presets and change the system volume. Programmatic
                // setProgress calls from presets, keys and resume do neither.
                if (fromUser) {
                    syncPresetSelection(mNRBoost.getDegree());
                }
                if (fromUser) {
                    // Turns the percentage back into a stream index by truncation. For example, 46
                    // with max 15 gives (int) 6.9 = 6.
                    PlayerController.setVolume((int) (progress * 0.01 * volumeController.getMaxVolume()), volumeController.audioManager);
                }
                // Progress 0 also clears the presets and the knob degree in the view model. Any
                // nonzero value is remembered as savedVolume, which the mute toggle restores.
                if (progress <= 0) {
                    mIvVolume.setActivated(false);
                    viewModel.volumeLevel.setValue(0);
                    resetVolume();
                } else {
                    mIvVolume.setActivated(true);
                    viewModel.savedVolume.setValue(progress);
                    viewModel.volumeLevel.setValue(progress);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // Persists the final position only once the drag ends, not on each step.
                PreferenceHelper.putInt(context, "volume_value", seekBar.getProgress());
                Analytics.logEvent(context, "vb_activity_event", "drag_volume_seekbar");
            }
        });
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public final void onDrawerStateChanged(int newState) {
                switch (newState) {
                    // Idle is not logged.
                    case DrawerLayout.STATE_DRAGGING:
                        Analytics.logEvent(context, "drawer_layout_event", "drag_draer");
                        return;
                    case DrawerLayout.STATE_SETTLING:
                        Analytics.logEvent(context, "drawer_layout_event", "click_menu");
                        return;
                }
            }

            @Override
            public final void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public final void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public final void onDrawerClosed(@NonNull View drawerView) {

            }
        });

        PermissionChecker permissionChecker = new PermissionChecker(MainActivity.this);
        // On the first start without the record-audio permission, the flag is set first so the
        // permission dialog appears only once. Otherwise an interstitial prompt is shown, except
        // when onRestart asked for this recreation.
        if (!PreferenceHelper.getBoolean(context, "cold_start_app_finish", false) && !permissionChecker.isGranted("android.permission.RECORD_AUDIO")) {
            PreferenceHelper.putBoolean(MainActivity.this, "cold_start_app_finish", true);
            showDialog("permissionDialogFragment", new PermissionDialogFragment());
        } else if (!RecreateGuard.enabled) {
            InterstitialPrompter.prompt();
        }
        AdLoader.loadBanner(this, AppConfig.bannerAdUnitId);
        // Cleared after the check so that only the recreation right after onRestart skips the
        // prompt.
        RecreateGuard.enabled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerController playerController = volumeController;
        // Unregisters every receiver the controller collected, including those registered by the
        // delayed ReceiverLoader.
        for (int i = 0; i < playerController.receivers.size(); i++) {
            playerController.context.unregisterReceiver(playerController.receivers.get(i));
        }
        try {
            // An IllegalArgumentException from unbinding is printed and ignored, so teardown still
            // reaches the notification reset.
            if (playerController.bound) {
                playerController.context.unbindService(playerController.connection);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The static notification builder is cleared so that a later instance does not reuse it.
        NotificationHelper.builder = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Steps the stream volume one index at a time. Returning true consumes the key, so the
            // platform's own volume handling does not run as well.
            case KeyEvent.KEYCODE_VOLUME_UP:
                volumeController.setVolume(volumeController.getVolume() + 1);
                updateVolumeIcon();
                // savedVolume takes the seekbar's progress from before it is refreshed from
                // volumeLevel; the presets follow the refreshed progress.
                viewModel.savedVolume.setValue(mSeekbarVolume.getProgress());
                mSeekbarVolume.setProgress(viewModel.volumeLevel.getValue());
                syncPresetSelection(mNRBoost.getDegree());
                // Reaching index 0 clears the presets, as a seekbar drag to 0 does.
                if (volumeController.getVolume() == 0) {
                    resetVolume();
                }
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                volumeController.setVolume(volumeController.getVolume() - 1);
                updateVolumeIcon();
                viewModel.savedVolume.setValue(mSeekbarVolume.getProgress());
                mSeekbarVolume.setProgress(viewModel.volumeLevel.getValue());
                syncPresetSelection(mNRBoost.getDegree());
                if (volumeController.getVolume() == 0) {
                    resetVolume();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Marks the controller as paused, then releases the visualizer unless it is marked active.
        // The helper reference is dropped either way, so onResume must rebuild it through the
        // controller.
        super.onPause();
        PlayerController playerController = volumeController;
        playerController.resumed = false;
        if (playerController.visualizerHelper != null) {
            VisualizerHelper visualizerHelper = playerController.visualizerHelper;
            if (!visualizerHelper.active && visualizerHelper.visualizer != null) {
                // An IllegalStateException from a visualizer in a bad state is ignored so the
                // release below still runs.
                try {
                    if (visualizerHelper.visualizer.getEnabled()) {
                        visualizerHelper.visualizer.setEnabled(false);
                    }
                } catch (IllegalStateException ignore) {

                }
            }
            if (!playerController.visualizerHelper.active && playerController.visualizerHelper.visualizer != null) {
                playerController.visualizerHelper.visualizer.release();
                playerController.visualizerHelper.visualizer = null;
            }
            playerController.visualizerHelper = null;
        }
        if (playerController.visualizerThread != null) {
            // Clearing the flag stops the visualizer thread's work.
            playerController.visualizerThread.running = false;
        }
    }

    /**
     * Records in onResume whether music was playing.
     */
    private boolean musicActive;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set before recreate so that the fresh onCreate skips the interstitial prompt and then
        // clears the flag.
        RecreateGuard.enabled = true;
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVolumeIcon();
        // Re-reads the system volume, since it may have changed while the screen was hidden.
        int volume = (int) (volumeController.getVolume() * 100f / volumeController.getMaxVolume());
        viewModel.volumeLevel.setValue(volume);
        mSeekbarVolume.setProgress(volume);
        // Uses the knob angle computed at creation, not the live needle angle.
        syncPresetSelection(boostDegree);

        PlayerController playerController = volumeController;
        playerController.resumed = true;
        // Starts the controller's refresh loop on its handler. The visualizer is started only once
        // record-audio permission is granted.
        playerController.handler.post(playerController.refreshRunnable);
        if (playerController.permissionChecker.isGranted("android.permission.RECORD_AUDIO")) {
            playerController.start();
        }
        int volumePercent = (int) (playerController.getVolume() * 100f / playerController.getMaxVolume());
        playerController.viewModel.volumeLevel.setValue(volumePercent);
        PreferenceHelper.putInt(playerController.context, "volume_value", volumePercent);
        // Loads the last stored player info so the strip is filled before any new broadcast
        // arrives.
        playerController.playbackState = PlayerSessionStore.getInstance(playerController.context).getPlayerInfo();
        playerController.updatePlayerInfo();
        // The placeholder title hides the artist line. onPlayerInfoChanged shows it again when an
        // artist arrives.
        if (mTvSongName.getText().toString().trim().equals(getResources().getString(R.string.unknown_artist_name))) {
            mTvArtist.setVisibility(View.GONE);
        }
        if (volumeController.audioManager.isMusicActive()) {
            musicActive = true;
        } else {
            musicActive = false;
        }

    }

    @OnClick
    public void onViewClicked(View button) {
        switch (button.getId()) {
            case R.id.iv_skin:
                // The first tap marks "first_install" and logs theme 0's name. Every tap logs the
                // current theme and opens the theme picker.
                if (!PreferenceHelper.getBoolean(context, "first_install", false)) {
                    PreferenceHelper.putBoolean(context, "first_install", true);
                    Analytics.logEvent(this, "theme_choose", ThemeHelper.getThemeName(0));

                }
                Analytics.logEvent(this, "theme_choose", ThemeHelper.getThemeName(themeNum));
                Intent intent = new Intent(context, ThemeSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_volume:
                // Toggles mute. Unmuting restores savedVolume and the stored knob percentage, then
                // enables the controller. Muting zeroes the seekbar and knob, disables the
                // controller and clears the presets.
                mIvVolume.setActivated(!mIvVolume.isActivated());
                Analytics.logEvent(this, "vb_activity_event",
                    mIvVolume.isActivated() ? "click_volume_to_enabled" : "click_volume_to_mute");
                if (mIvVolume.isActivated()) {
                    viewModel.volumeLevel.setValue(viewModel.savedVolume.getValue());
                    mSeekbarVolume.setProgress(viewModel.volumeLevel.getValue());
                    float knobDegree = PreferenceHelper.getFloat(context, "boost_degree_percent");
                    setKnobDegree(ThemeHelper.getPresetDegree(themeNum, knobDegree));
                    volumeController.setEnabled(true);
                } else {
                    viewModel.volumeLevel.setValue(0);
                    mSeekbarVolume.setProgress(0);
                    setKnobDegree(ThemeHelper.getStartDegree(themeNum));
                    volumeController.setEnabled(false);
                    resetVolume();
                }
                break;
            case R.id.iv_menu:
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.iv_player_next:
                // Next, play and previous all count toward the interstitial. They send codes 0, 1
                // and 2 to MediaKeyHelper.
                countPlayAndShowAd();
                Analytics.logEvent(context, "vb_activity_event", "click_player_next");
                MediaKeyHelper.sendMediaKey(this, 0);
                break;
            case R.id.iv_play_button:
                // The button is disabled so repeated taps cannot stack while the key is handled.
                button.setEnabled(false);
                boolean isPlayingAtClick = volumeController.audioManager.isMusicActive();
                if (!volumeController.audioManager.isMusicActive()) {
                    countPlayAndShowAd();
                    Analytics.logEvent(context, "vb_activity_event", "click_player_play_state");
                } else {
                    Analytics.logEvent(context, "vb_activity_event", "click_player_pause_state");
                }
                MediaKeyHelper.sendMediaKey(this, 1);
                // When nothing was playing at the tap, the button is re-enabled after 2 seconds.
                // If music is still inactive, the no-player dialog is shown. A tap that pauses
                // re-enables the button at once.
                if (!isPlayingAtClick) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            button.setEnabled(true);
                            if (volumeController.audioManager.isMusicActive() == isPlayingAtClick) {
                                if (!volumeController.audioManager.isMusicActive()) {
                                    showDialog("noPlayerDialogFragment", new NoPlayerDialogFragment());
                                }
                            }
                        }
                    }, 2000);
                } else {
                    button.setEnabled(true);
                }
                break;
            case R.id.iv_pre:
                countPlayAndShowAd();
                Analytics.logEvent(context, "vb_activity_event", "click_player_pre");
                MediaKeyHelper.sendMediaKey(this, 2);
                break;
            case R.id.con_preset_100:
                // Each preset tap clears the highlight, records its index and hands it to the
                // controller. The callback's onApply sets the preset's progress and degree, and
                // onSync re-highlights from the needle.
                clearPresetSelection();
                presetIndex = 2;
                Analytics.logEvent(this, "vb_activity_event", "vb_100");
                volumeController.setPreset(presetIndex, new PresetCallback() {
                    @Override
                    public final void onApply() {
                        applyPresetSelection();
                        setVolumeData(100, 0);
                    }

                    @Override
                    public final void onSync() {
                        syncPresetSelection(mNRBoost.getDegree());
                    }
                });
                break;
            case R.id.con_preset_normal:
                clearPresetSelection();
                presetIndex = 1;
                Analytics.logEvent(this, "vb_activity_event", "vb_60");
                volumeController.setPreset(presetIndex, new PresetCallback() {
                    @Override
                    public final void onApply() {
                        applyPresetSelection();
                        setVolumeData(60, 0);
                    }

                    @Override
                    public final void onSync() {
                        syncPresetSelection(mNRBoost.getDegree());
                    }
                });
                break;
            case R.id.con_preset_160:
                clearPresetSelection();
                presetIndex = 3;
                Analytics.logEvent(this, "vb_activity_event", "vb_160");
                volumeController.setPreset(presetIndex, new PresetCallback() {
                    @Override
                    public final void onApply() {
                        applyPresetSelection();
                        // The 160 preset keeps full volume and moves the knob to the theme's angle
                        // for 60, the same angle syncPresetSelection checks with a 3-degree
                        // tolerance.
                        setVolumeData(100, ThemeHelper.getPresetDegree(themeNum, 60));
                    }

                    @Override
                    public final void onSync() {
                        syncPresetSelection(mNRBoost.getDegree());
                    }
                });
                break;
            case R.id.con_preset_200:
                clearPresetSelection();
                presetIndex = 4;
                Analytics.logEvent(this, "vb_activity_event", "vb_200");
                volumeController.setPreset(presetIndex, new PresetCallback() {
                    @Override
                    public final void onApply() {
                        applyPresetSelection();
                        // The 200 preset puts the knob at the end of its travel, 360 minus the
                        // start degree.
                        setVolumeData(100, 360 - ThemeHelper.getStartDegree(themeNum));
                    }

                    @Override
                    public final void onSync() {
                        syncPresetSelection(mNRBoost.getDegree());
                    }
                });
                break;
            case R.id.con_screen:
                Analytics.logEvent(context, "vb_activity_event", "click_player_screen");
                try {
                    Intent intent1 = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast appears only when no activity handles the intent.
                    if (e instanceof ActivityNotFoundException) {
                        Toast.makeText(context, getString(R.string.no_player_installed), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_share:
                // Every drawer item closes the drawer with animation before acting.
                mDrawerLayout.closeDrawer(Gravity.START, true);
                String share = getString(R.string.share_content);
                try {
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");

                    intentShare.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The share text is the string resource followed by a store link built from
                    // this app's package name.
                    intentShare.putExtra(Intent.EXTRA_TEXT, share + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n");
                    startActivity(Intent.createChooser(intentShare, "Share to"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Analytics.logEvent(context, "drawer_layout_event", "click_share");
                break;
            case R.id.ll_feedback:
                mDrawerLayout.closeDrawer(Gravity.START, true);
                Intent intent6 = new Intent(Intent.ACTION_SENDTO);
                intent6.setData(Uri.parse("mailto:" + "feedback@mail.example"));
                intent6.putExtra(Intent.EXTRA_SUBJECT,
                    "Example Publisher: Extra Volume Booster" + ",version:" + AppInfoUtil.getPackageInfo(MainActivity.this).versionCode);
                // The mail body starts with the device model and SDK level. Any failure to start
                // the mail intent shows the no-email toast.
                intent6.putExtra(Intent.EXTRA_TEXT, Build.MODEL + "_" + Build.VERSION.SDK_INT + "\r\n" + "My Feedback:");
                try {
                    startActivity(intent6);
                } catch (Exception e3) {
                    Toast.makeText(MainActivity.this, R.string.usoul_string_email_not_install, Toast.LENGTH_LONG).show();
                }
                Analytics.logEvent(context, "drawer_layout_event", "click_feedback");
                break;
            case R.id.ll_policy:
                mDrawerLayout.closeDrawer(Gravity.START, true);
                AppInfoUtil.showPrivacyPolicy(MainActivity.this);
                Analytics.logEvent(context, "drawer_layout_event", "click_policy");
                break;
            case R.id.ll_more_app:
                mDrawerLayout.closeDrawer(Gravity.START, true);
                try {
                    // A missing market handler shows a toast, and a NullPointerException is
                    // printed. Both cases still reach the analytics event below.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Publisher")));
                } catch (ActivityNotFoundException e4) {
                    Toast.makeText(MainActivity.this, R.string.install_google_play, Toast.LENGTH_LONG).show();
                } catch (NullPointerException e5) {
                    e5.printStackTrace();
                }
                Analytics.logEvent(context, "drawer_layout_event", "click_more_app");
                break;
        }

    }

}
