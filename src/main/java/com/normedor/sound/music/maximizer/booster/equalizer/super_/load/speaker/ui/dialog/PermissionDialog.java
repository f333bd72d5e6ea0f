/*
 * Asks for RECORD_AUDIO on behalf of MainActivity's PlayerController. The constructor prepares a
 * borderless window and takes the controller. onCreate inflates, binds and sizes the view. A click
 * on allow either reports an existing grant at once or starts an RxJava permission request whose
 * result reaches PermissionResultCallback. Either way the dialog dismisses right away, and the
 * result handling runs later.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromUnsafeSource;
import io.reactivex.plugins.RxJavaPlugins;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PermissionChecker;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PermissionResultCallback;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PlayerController;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.InterstitialPrompter;

/**
 * Asks for RECORD_AUDIO. Back, the close icon and the allow path all end in InterstitialPrompter.prompt.
 */
public class PermissionDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_allow)
    TextView mTvAllow;
    private MainActivity activity;
    /**
     * Used only by the allow path; its permissionChecker answers and requests the permission, and
     * its resumed flag gates start().
     */
    private PlayerController controller;

    /**
     * The context must be a MainActivity; it is cast and its controller used.
     */
    public PermissionDialog(@NonNull Context context) {
        super(context);
        activity = (MainActivity) context;
        // Requested in the constructor because requestFeature must come before onCreate sets the
        // content view.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The activity's own controller, so the visualizer it starts is the one onPause stops.
        controller = activity.volumeController;
    }

    @Override
    public void onBackPressed() {
        // The prompt runs before the default handling cancels the dialog.
        InterstitialPrompter.prompt();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission, null);
        getWindow().setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Taps outside are ignored, so only back, close or allow end the dialog.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;//设置对话框位置
        // Wide screens get a fixed 328 dp converted to pixels, such as 984 px at density 3.0.
        // Others get 300/360 of the screen width, such as 900 px on a 1080 px wide screen.
        wlp.width = (int) (DensityUtils.isWideScreen(activity) ? 328 * activity.getResources().getDisplayMetrics().density : DensityUtils.getScreenWidth(activity) * 300 / 360.0F);//宽
        // The edited attributes are written back so the window applies the new gravity and width.
        getWindow().setAttributes(wlp);
    }

    @OnClick({R.id.iv_close, R.id.tv_allow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                InterstitialPrompter.prompt();
                break;
            case R.id.tv_allow:
                PlayerController playerController = controller;
                PlayerController.PermissionCallback callback = new PlayerController.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A grant that comes while the screen is paused is started by onResume.
                        if (controller.resumed) {
                            controller.start();
                        }
                    }
                    @Override
                    public void onFinished() {
                        InterstitialPrompter.prompt();
                    }
                };
                // Already granted: both callback steps run at once, in order, with no system
                // prompt.
                if (playerController.permissionChecker.isGranted("android.permission.RECORD_AUDIO")) {
                    callback.onGranted();
                    callback.onFinished();
                } else {
                    // request the permission and deliver the result to the callback
                    PermissionChecker checker = playerController.permissionChecker;
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    Observable trigger = Observable.just(PermissionChecker.TRIGGER);
                    // Together with the wrapping below, this does what trigger.compose(new
                    // RequestTransformer(checker, permissions)) does. The transformer turns the
                    // single TRIGGER item into the permission request stream.
                    ObservableSource source = ((ObservableTransformer) ObjectHelper.requireNonNull(new PermissionChecker.RequestTransformer(checker, permissions), "composer is null")).apply(trigger);
                    ObjectHelper.requireNonNull(source, "source is null");
                    // Sources that are not an Observable are wrapped, so subscribe works either
                    // way.
                    Observable stream = source instanceof Observable ? RxJavaPlugins.onAssembly((Observable) source) : RxJavaPlugins.onAssembly(new ObservableFromUnsafeSource(source));
                    // Each result item reaches this callback, which holds the controller, the
                    // callback above and the permission name.
                    PermissionResultCallback onNext = new PermissionResultCallback(playerController, callback, "android.permission.RECORD_AUDIO");
                    // These are the same defaults RxJava's subscribe(onNext) uses, so only onNext
                    // has its own handling.
                    Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                    Action onComplete = Functions.EMPTY_ACTION;
                    Consumer<Disposable> onSubscribe = Functions.emptyConsumer();
                    ObjectHelper.requireNonNull(onNext, "onNext is null");
                    ObjectHelper.requireNonNull(onError, "onError is null");
                    ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                    ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
                    // Subscribing is what starts the request; before this line nothing has asked
                    // the system.
                    stream.subscribe(new LambdaObserver(onNext, onError, onComplete, onSubscribe));
                }
                // Reached on both paths, so the dialog is gone before the permission result
                // arrives.
                dismiss();
                break;
        }

    }

    @Override
    public void show() {
        super.show();
    }

}
