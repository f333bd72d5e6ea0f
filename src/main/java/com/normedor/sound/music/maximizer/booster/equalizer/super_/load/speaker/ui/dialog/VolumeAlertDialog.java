/*
 * Volume prompt dialog with OK and cancel buttons. Unlike the other dialogs here, the layout is
 * inflated, sized and bound in the constructor, so callers can chain setContentText and
 * setOnOkClickListener before show(). OK records the click, dismisses, then runs the caller's
 * listener. Cancel only dismisses.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;

public class VolumeAlertDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_ok)
    RelativeLayout mRlOk;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;
    private MainActivity activity;
    private Context context;
    /**
     * Set to true only by OK, before dismiss(), so code reacting to the dismissal can tell OK
     * apart from cancel or back.
     */
    public boolean okClicked;

    /**
     * The context must be a MainActivity or the cast throws ClassCastException. requestFeature
     * comes before setContentView here, as Android requires.
     */
    public VolumeAlertDialog(@NonNull Context context) {
        super(context);
        activity = (MainActivity) context;
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt_volume_down, null);
        Window window = getWindow();
        window.setContentView(inflate);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;//设置对话框位置
        // 300/360 of the screen width, for example 600 px on a 720 px wide screen.
        wlp.width = (int) (DensityUtils.getScreenWidth(this.context) * 300 / 360.0F);//宽
        getWindow().setAttributes(wlp);
        ButterKnife.bind(this, inflate);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Safe to call before show(), since the views are bound in the constructor.
     */
    public final VolumeAlertDialog setContentText() {
        mTvContent.setText(R.string.dialog_volume_content);
        return this;
    }

    /**
     * Wires both buttons, so cancel has no handler until this is called. The listener must not be
     * null; it is called on each OK click after the dialog is dismissed.
     */
    public final VolumeAlertDialog setOnOkClickListener(final View.OnClickListener listener) {
        mRlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okClicked = true;
                dismiss();
                listener.onClick(view);
            }
        });
        mRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void show() {
        super.show();
    }

}
