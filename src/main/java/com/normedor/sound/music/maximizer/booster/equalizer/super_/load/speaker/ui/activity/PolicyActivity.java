/*
 * Shows the privacy notice on first launch, with the policy title underlined and clickable inside
 * the message, and moves on to SplashActivity once the user accepts. The FIRST_TIME_OPEN
 * preference, which is true when absent, decides the path. Accepting stores false, so later
 * launches go straight to the splash.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppInfoUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LinkClickListener;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.LinkSpanBuilder;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.SpanRange;

public class PolicyActivity extends BaseActivity {

    /**
     * Finishing removes the notice from the back stack, so pressing back in the splash does not
     * return here.
     */
    final void goToSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setContentView and the transparent background are applied even on this skip path, just
        // before finishing.
        if (!PreferenceHelper.getBoolean(this, "FIRST_TIME_OPEN", true)) {
            goToSplash();
        } else {
            TextView tvPrivacy = findViewById(R.id.tv_privacy);
            String privacy = getString(R.string.privacy_policy);
            String message = getString(R.string.msg_privacy, privacy);
            LinkSpanBuilder spanBuilder = LinkSpanBuilder.create(message);
            // underline the policy title inside the message
            spanBuilder.ranges.clear();
            // Relies on the formatted message containing the title; otherwise indexOf gives -1 and
            // the range would start at -1. For a title that starts at index 20 and is 14
            // characters long, the range is 20 to 34.
            int start = spanBuilder.toString().indexOf(privacy);
            SpanRange range = SpanRange.of(start, privacy.length() + start);
            spanBuilder.ranges.add(range);
            for (SpanRange spanRange : spanBuilder.ranges) {
                spanBuilder.setSpan(new UnderlineSpan(), spanRange.start, spanRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final LinkSpanBuilder linkBuilder = spanBuilder.prepare().build();
            linkBuilder.linkColor = ContextCompat.getColor(linkBuilder.context, R.color.colorPrimary);
            // A click on the linked text opens the privacy policy through AppInfoUtil. The
            // returned text is then set on the same view.
            CharSequence spanned = linkBuilder.into(tvPrivacy, new LinkClickListener() {
                @Override
                public void onLinkClick() {
                    AppInfoUtil.showPrivacyPolicy(PolicyActivity.this);
                }
            });

            tvPrivacy.setText(spanned);
            findViewById(R.id.tv_accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing false before leaving makes the next launch take the skip branch
                    // above.
                    PreferenceHelper.putBoolean(context, "FIRST_TIME_OPEN", false);
                    goToSplash();
                }
            });
        }
    }
}
