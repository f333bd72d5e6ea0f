package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * The transformer that requests the permissions for each item of its upstream, emitting a
 * ResultState per permission.
 */
public final class PermissionChecker$1 implements StreamTransformer {
    final PermissionChecker checker;
    final String[] permissions;

    public PermissionChecker$1(PermissionChecker checker, String[] permissions) {
        this.checker = checker;
        this.permissions = permissions;
    }

    @Override
    public EventSource apply(final EventStream upstream) {
        return new EventSource() {
            @Override
            public void subscribe(final CallbackObserver observer) {
                observer.onSubscribe();
                upstream.subscribe(new CallbackObserver(new ResultCallback() {
                    @Override
                    public void onResult(Object trigger) {
                        checker.request(permissions, observer);
                    }
                }, new StreamConsumer() {
                    @Override
                    public void accept(Object error) {
                        observer.onError((Throwable) error);
                    }
                }, StreamFunctions.EMPTY_ACTION, StreamFunctions.emptyConsumer()));
            }
        };
    }
}
