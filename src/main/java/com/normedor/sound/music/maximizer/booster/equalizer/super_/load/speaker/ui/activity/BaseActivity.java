/*
 * Base activity that tracks whether fragment transactions can still be shown and forwards pause
 * and resume to the Analytics helper. The active flag becomes true in onCreate, onStart,
 * onRestoreInstanceState and onResume, and false in onSaveInstanceState and onStop. showDialog
 * checks this flag before it commits.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.Analytics;

public class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected boolean active;

    public final void showDialog(String tag, DialogFragment dialogFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(tag);
        if (existing != null) {
            transaction.remove(existing);
        }
        dialogFragment.setArguments(new Bundle());
        // Showing after onSaveInstanceState would commit a transaction after state loss and throw,
        // so while inactive the dialog is dropped. In that case the removal of the old fragment
        // with the same tag is not committed either.
        if (active) {
            dialogFragment.show(transaction, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.active = true;
        // Subclasses use context inside anonymous listeners, where this would refer to the
        // listener.
        context = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.pause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        this.active = true;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.active = true;
        Analytics.resume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.active = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        this.active = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.active = false;
        super.onStop();
    }
}
