/*
 * Wraps PermissionDialog in a DialogFragment, so the fragment manager shows it and builds a new
 * dialog each time onCreateDialog runs, such as after the activity is recreated.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class PermissionDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getActivity() must be a MainActivity. PermissionDialog casts it and uses its
        // PlayerController.
        PermissionDialog dialog = new PermissionDialog(getActivity());
        return dialog;
    }

}
