/*
 * Shows the unlock-theme dialog in a DialogFragment, built through CustomDialog.Builder.
 * onCreateDialog inflates the layout, sizes the window and wires both buttons. Cancel logs
 * dialog_no and closes. Confirm works only when the host is ThemeSelectActivity: it closes the
 * dialog, asks the activity to show its rewarded ad, and logs dialog_sure.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.ThemeSelectActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.Analytics;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.CustomDialog;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;

/**
 * 解锁主题广告弹窗
 */
public class CustomDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the unlock-theme dialog. It is not cancelable, so only the two buttons close it.
     * The fragment's own flag is cleared too, as the fragment applies it to the dialog on start.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.cancelable = false;
        setCancelable(false);
        // Inflated with no parent, so the root view's layout_width and layout_height are not
        // applied; the builder's width and height below set the size instead.
        builder.view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_unlock_theme_ad, null);
        // Screen width scaled by 300/360: a 1080 px wide screen gives 900 px, and a 720 px one
        // gives 600 px.
        builder.width = (int) (DensityUtils.getScreenWidth(getContext()) * 300 / 360.0F); //弹窗的宽
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT; //弹窗的高
        CustomDialog.Builder clickBuilder = builder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent(getContext(), "ad_unlock", "dialog_no");
                dismiss();
            }
        }).setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With any other host the click does nothing, and since the dialog is not
                // cancelable it stays open until cancel is pressed.
                if (getActivity() instanceof ThemeSelectActivity) {
                    dismiss();
                    ((ThemeSelectActivity) getActivity()).showRewardedAd();
                    Analytics.logEvent(getContext(), "ad_unlock", "dialog_sure");
                }
            }
        });
        // A theme id of -1 picks the constructor without a theme; any other value is passed on as
        // the dialog's theme resource.
        if (clickBuilder.themeResId == -1) {
            return new CustomDialog(clickBuilder, (byte) 0);
        } else {
            return new CustomDialog(clickBuilder, clickBuilder.themeResId, (byte) 0);
        }

    }
}
