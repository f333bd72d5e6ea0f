/*
 * Dialog with a single OK button that tries to open a music player app. The constructor strips the
 * title and makes the window background transparent. onCreate inflates the layout, centers and
 * sizes the window, binds the views through ButterKnife and wires the button. On OK the dialog
 * records the click, starts the music-player intent, shows a toast if no app can handle it, and
 * always dismisses.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;

public class NoMusicPlayerAlertDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_ok)
    RelativeLayout mRlOk;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    private MainActivity activity;
    Context context;
    /**
     * Set to true only by the OK click, before dismiss(), so code that runs on dismissal already
     * sees it.
     */
    boolean okClicked;


    /**
     * The context must be a MainActivity or the cast throws ClassCastException. The window
     * features are requested here because Android rejects requestFeature once content has been set
     * in onCreate.
     */
    public NoMusicPlayerAlertDialog(@NonNull Context context) {
        super(context);
        activity = (MainActivity) context;
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound only here, so mTvContent, mRlOk and the other bound fields stay null
        // until the dialog is first shown and onCreate runs.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_music_player_app, null);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;//设置对话框位置
        // Width is 300/360 of the screen width, for example 900 px on a 1080 px wide screen.
        wlp.width = (int) (DensityUtils.getScreenWidth(context) * 300 / 360.0F);//宽
        window.setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Only OK, or back through the default cancel, closes the dialog; taps outside it are
        // ignored.
        setCanceledOnTouchOutside(false);

        mRlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okClicked = true;
                // Every exception from the launch is caught and logged, and only
                // ActivityNotFoundException, when no app handles the intent, shows a toast.
                try {
                    Intent intent = new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof ActivityNotFoundException) {
                        Toast.makeText(context, getContext().getString(R.string.open_player_exception), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after the try/catch, so the dialog closes whether or not a player opened.
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

}
