/*
 * Builds a titleless dialog in code from what ConfirmDialogBuilder collected. The layout is
 * vertical: either the custom view or a padded message, then an end-aligned row with a negative
 * and a positive button. The builder is read only in the dialog's constructor, so later builder
 * setter calls do not change a dialog already built. Each button passes the dialog to its
 * ConfirmListener, and the positive button is kept so callers can reach it through
 * getActionButton.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog: a message or a custom view above up to two buttons (negative, then positive).
 * A button with no listener dismisses the dialog.
 */
public final class ConfirmDialog extends Dialog {
    final Button positiveButton;

    public interface ConfirmListener {
        void onClick(ConfirmDialog dialog);
    }

    ConfirmDialog(ConfirmDialogBuilder builder) {
        super(builder.context);
        // Must come before setContentView, because the platform requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        // 16dp in pixels; for example a density of 2.0 gives 32px of padding on each side of the
        // message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A custom view takes precedence over content; its weight of 1 lets it take the height
        // left over above the buttons.
        if (builder.customView != null) {
            root.addView(builder.customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        } else if (builder.content != 0) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setPadding(padding, padding, padding, padding);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        // Negative is added first so it sits before positive in the end-aligned row. Both buttons
        // are always created, even when they are hidden.
        addButton(buttons, builder.negativeText, builder.negativeColor, builder.onNegative);
        positiveButton = addButton(buttons, builder.positiveText, builder.positiveColor, builder.onPositive);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // Either listener may be null, which leaves the dialog without that callback.
        setOnShowListener(builder.showListener);
        setOnDismissListener(builder.dismissListener);
    }

    private Button addButton(LinearLayout row, int text, int color, final ConfirmListener listener) {
        Button button = new Button(getContext());
        button.setBackground(null);
        // Text 0 means no text resource was set: the button is set to GONE and takes no space in
        // the row.
        if (text != 0) {
            button.setText(text);
        } else {
            button.setVisibility(View.GONE);
        }
        // Color 0 keeps the button's default text color.
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener takes over closing: it must call dismiss itself if the dialog should
                // close.
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        row.addView(button);
        return button;
    }

    public Button getActionButton(DialogAction action) {
        return positiveButton;
    }

    /**
     * Collects what the dialog shows. Unless set, it can't be cancelled by back or outside taps.
     */
    public static final class ConfirmDialogBuilder {
        /**
         * Used as the dialog's context and for every view the dialog creates.
         */
        final Context context;
        View customView;
        /**
         * This field and the text fields below hold string resource ids; 0, the default, means not
         * set.
         */
        int content;
        int positiveText;
        /**
         * Color ints passed straight to setTextColor, not resource ids.
         */
        int positiveColor;
        int negativeText;
        int negativeColor;
        ConfirmListener onPositive;
        ConfirmListener onNegative;
        DialogInterface.OnShowListener showListener;
        DialogInterface.OnDismissListener dismissListener;
        /**
         * Both are false by default; only the setters below turn them on, and nothing turns them
         * back off.
         */
        boolean cancelable;
        boolean canceledOnTouchOutside;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public ConfirmDialogBuilder content(int resId) {
            this.content = resId;
            return this;
        }

        public ConfirmDialogBuilder positiveText(int resId) {
            this.positiveText = resId;
            return this;
        }

        public ConfirmDialogBuilder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public ConfirmDialogBuilder negativeText(int resId) {
            this.negativeText = resId;
            return this;
        }

        public ConfirmDialogBuilder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public ConfirmDialogBuilder onPositive(ConfirmListener listener) {
            this.onPositive = listener;
            return this;
        }

        public ConfirmDialogBuilder onNegative(ConfirmListener listener) {
            this.onNegative = listener;
            return this;
        }

        public ConfirmDialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setCancelable() {
            this.cancelable = true;
            return this;
        }

        public ConfirmDialogBuilder setCanceledOnTouchOutside() {
            this.canceledOnTouchOutside = true;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }

        public ConfirmDialog show() {
            // Builds a new dialog on each call, so calling show twice on one builder gives two
            // dialogs.
            ConfirmDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
