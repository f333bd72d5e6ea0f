/*
 * Shows a one-time app rating dialog and reports the user's choice through an optional Callback.
 * showRateDialog returns false without showing anything when the activity is finishing, the user
 * already rated or there is no network. Otherwise it shows the dialog and returns true. Only the
 * positive button sets the has_rated flag that hasRated reads, so dismissing leaves the dialog
 * eligible to appear again.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

public final class RateDialogHelper {
    public static boolean showRateDialog(final Activity activity, final Callback callback) {
        if (activity.isFinishing() || hasRated(activity) || !PromoteHelper.isNetworkAvailable(activity)) {
            return false;
        }
        final View dialogView = View.inflate(activity, R.layout.dialog_rate, null);
        final ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(activity).setCustomView(dialogView).show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog width is 5/6 of the screen width: a 1080-px screen gives 900 px.
        attributes.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8333333f);
        dialog.getWindow().setAttributes(attributes);
        // With the window background cleared, the custom layout supplies all of the visible
        // background.
        dialog.getWindow().setBackgroundDrawable(null);
        dialogView.findViewById(R.id.rate_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The flag is saved before the store page opens, so it persists even if the app is
                // then left or closed.
                PreferenceHelper.putBoolean(activity, "has_rated", true);
                MarketHelper.openMarket(activity, activity.getPackageName());
                dialog.dismiss();
                if (callback != null) {
                    callback.onRated();
                }
            }
        });
        dialogView.findViewById(R.id.rate_dialog_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        });
        return true;
    }

    public static boolean hasRated(Context context) {
        return PreferenceHelper.getBoolean(context, "has_rated", false);
    }

    public interface Callback {
        void onRated();

        void onDismissed();
    }
}
