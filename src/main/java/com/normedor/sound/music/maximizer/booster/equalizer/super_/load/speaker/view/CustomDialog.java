/*
 * Creates a titleless dialog, with or without a theme, whose content is the builder's view at the
 * builder's width and height. Callers set the builder's public fields directly, and a constructor
 * reads them only once.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Shows the builder's view at the builder's width and height.
 */
public final class CustomDialog extends Dialog {

    public CustomDialog(Builder builder, byte unused) {
        super(builder.context);
        apply(builder);
    }

    public CustomDialog(Builder builder, int themeResId, byte unused) {
        super(builder.context, themeResId);
        apply(builder);
    }

    private void apply(Builder builder) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCancelable(builder.cancelable);
        // Width and height go to the window unchanged, so they can be pixel sizes or the
        // MATCH_PARENT and WRAP_CONTENT constants.
        getWindow().setLayout(builder.width, builder.height);
    }

    public static final class Builder {
        public Context context;
        public boolean cancelable = true;
        public View view;
        public int width;
        public int height;
        public int themeResId = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The view must be set first: the listener goes on its child with that id.
         */
        public Builder setOnClickListener(int id, View.OnClickListener listener) {
            // Throws NullPointerException if view is unset or has no child with that id, since
            // findViewById then returns null.
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }
    }
}
