package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.graphics.Color;

import io.reactivex.functions.Consumer;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

/**
 * Routes a permission result to PermissionCallback. A grant confirmed by permissionChecker gives
 * onGranted, then onFinished. A refusal that can still be asked again gives onFinished only. A
 * permanent refusal shows a dialog: OK finishes, and the settings button opens the app settings.
 */
public final class PermissionResultCallback implements Consumer<ResultState> {
    final PlayerController.PermissionCallback permissionCallback;
    final String permission;
    final PlayerController controller;

    public PermissionResultCallback(PlayerController playerController, PlayerController.PermissionCallback permissionCallback, String permission) {
        this.controller = playerController;
        this.permissionCallback = permissionCallback;
        this.permission = permission;
    }

    @Override
    public final void accept(ResultState resultState) {
        if (resultState.granted) {
            // If permissionChecker disagrees with the result, nothing is called back.
            if (this.permissionCallback != null && this.controller.permissionChecker.isGranted(this.permission)) {
                this.permissionCallback.onGranted();
                this.permissionCallback.onFinished();
            }
        } else if (resultState.shouldShowRationale) {
            if (this.permissionCallback != null) {
                this.permissionCallback.onFinished();
            }
        } else {
            // Permission permanently denied: offer a way to the app's settings page
            new ConfirmDialog.ConfirmDialogBuilder(this.controller.context).content(R.string.permission_rationale_read_external_storage).positiveText(android.R.string.ok).positiveColor(Color.parseColor("#00db62"))
                    .negativeColor(Color.parseColor("#bdbdbd")).negativeText(R.string.action_settings).onPositive(new CancelListener(this)).onNegative(new OpenSettingsListener(this)).build().show();
        }
    }
}
