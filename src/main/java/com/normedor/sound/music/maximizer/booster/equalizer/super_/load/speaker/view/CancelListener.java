/*
 * Dialog button handler that dismisses the confirm dialog and then, only when
 * PermissionResultCallback holds a callback, reports the permission flow as finished through
 * onFinished.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import androidx.annotation.NonNull;

final class CancelListener implements ConfirmDialog.ConfirmListener {
    final PermissionResultCallback owner;

    CancelListener(PermissionResultCallback permissionResultCallback) {
        this.owner = permissionResultCallback;
    }

    @Override
    public final void onClick(@NonNull ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        if (this.owner.permissionCallback != null) {
            this.owner.permissionCallback.onFinished();
        }
    }
}
