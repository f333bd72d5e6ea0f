/*
 * Full-screen splash that hides the system bars, runs LayoutUtil.setupLayout, and after a fixed
 * delay replaces itself with MainActivity. Back presses are ignored while it shows, and destroying
 * it cancels the pending launch.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LayoutUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;

public class SplashActivity extends BaseActivity {
    private Handler handler;

    /**
     * Left empty so back cannot close the splash before the delayed launch runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets this stored flag to false each time the splash is created.
        PreferenceHelper.putBoolean(this, "cold_start_app_finish", false);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        // The navigation bar color can only be set from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(Color.parseColor("#181d19"));
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Immersive sticky needs API 19. The LAYOUT flags keep content laid out as if the bars
        // were hidden, so the layout does not jump when a swipe brings them back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }


        LayoutUtil.setupLayout(this);
        // Created on the main thread, so the delayed runnable also runs there and can start
        // activities.
        handler = new Handler();
        // Runs once, 3 seconds after onCreate. It opens MainActivity with no transition animation
        // and finishes the splash. The post is not removed on pause, only when the splash is
        // destroyed (a recreated splash posts its own).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(context, MainActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        }, 3000);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, including the
        // delayed launch of MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
