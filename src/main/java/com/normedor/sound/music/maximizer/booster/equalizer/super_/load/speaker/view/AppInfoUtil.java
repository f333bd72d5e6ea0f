/*
 * Shows a web page inside a confirm dialog and reads the app's own package info.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;

public final class AppInfoUtil {
    /**
     * The WebView is created up front, but its settings and page load wait until the dialog is
     * shown. Dismissal destroys it, so the view cannot be reused after the dialog closes.
     */
    public static void showPrivacyPolicy(Context context) {
        WebView webView = new WebView(context);
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(context).setCustomView(webView).positiveText(R.string.usoul_string_close).setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebViewClient(new WebViewClient());
                // Cache mode LOAD_NO_CACHE makes every show fetch the page from the network.
                webView.loadUrl("https://policy.example/privacy-policy.html");
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                webView.destroy();
            }
        }).setCancelable().setCanceledOnTouchOutside().build();
        // Applied after build and before show: black text on the positive button over a white
        // window background.
        dialog.getActionButton(DialogAction.POSITIVE).setTextColor(Color.BLACK);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();
    }


    /**
     * Returns null after printing the stack trace on any failure, including an unknown package, so
     * callers must null-check. GET_CONFIGURATIONS also fills the configuration and feature fields.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
