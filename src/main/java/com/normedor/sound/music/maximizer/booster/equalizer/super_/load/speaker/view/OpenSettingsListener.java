/*
 * Dialog button handler that sends the user to this app's page in system settings and waits for
 * the result there, leaving the dialog open and the permission callback unfinished.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

final class OpenSettingsListener implements ConfirmDialog.ConfirmListener {
    final PermissionResultCallback owner;

    OpenSettingsListener(PermissionResultCallback permissionResultCallback) {
        this.owner = permissionResultCallback;
    }

    @Override
    public final void onClick(@NonNull ConfirmDialog confirmDialog) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package scheme plus the activity's own package name selects this app's entry on the
        // settings page.
        intent.setData(Uri.fromParts("package", this.owner.controller.activity.getPackageName(), null));
        // Request code 7525 marks the return in the activity's onActivityResult. permissionCallback is
        // not finished here.
        this.owner.controller.activity.startActivityForResult(intent, 7525);
    }
}
