package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Checks runtime permissions and requests them through a headless fragment, which gets the
 * answers.
 */
public final class PermissionChecker {
    /** The item that starts a request when fed through RequestTransformer. */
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
     * Asks for the permissions; the result has one ResultState per permission, then completes.
     */
    Observable<ResultState> request(String[] permissions) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.subject = PublishSubject.create();
        fragment.requestPermissions(permissions, 42);
        return fragment.subject;
    }

    /**
     * Requests the permissions for each item of its upstream, emitting a ResultState per
     * permission.
     */
    public static final class RequestTransformer implements ObservableTransformer<Object, ResultState> {
        final PermissionChecker checker;
        final String[] permissions;

        public RequestTransformer(PermissionChecker checker, String[] permissions) {
            this.checker = checker;
            this.permissions = permissions;
        }

        @Override
        public ObservableSource<ResultState> apply(Observable<Object> upstream) {
            return upstream.flatMap(new Function<Object, ObservableSource<ResultState>>() {
                @Override
                public ObservableSource<ResultState> apply(Object trigger) {
                    return checker.request(permissions);
                }
            });
        }
    }

    /** Retained, so an answer that comes after a rotation still reaches the observer. */
    public static final class RequestFragment extends Fragment {
        PublishSubject<ResultState> subject;

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new ResultState(granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
