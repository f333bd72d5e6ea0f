package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Checks runtime permissions and requests them through a headless fragment, which gets the
 * answers. No anonymous class here: PermissionChecker$1 is the transformer's own name.
 */
public final class PermissionChecker {
    /** The item that starts a request when fed through PermissionChecker$1. */
    public static final Object TRIGGER = new Object();
    static final String TAG = "PermissionChecker";
    final FragmentActivity activity;

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions; the observer gets one ResultState per permission, then completes.
     */
    void request(String[] permissions, CallbackObserver observer) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.observer = observer;
        fragment.requestPermissions(permissions, 42);
    }

    /** Retained, so an answer that comes after a rotation still reaches the observer. */
    public static final class RequestFragment extends Fragment {
        CallbackObserver observer;

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                observer.onNext(new ResultState(granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
            observer.onComplete();
        }
    }
}
