// Stand-in for an ad SDK internal (com.google.android.gms.ads.internal.zzl, not served): the owner
// of a web-view ad, holding what the app's ad glue (AdWebViewClient, FetchUrlTask, AdRequestCallable,
// TouchEventForwarder) reads and writes. No ad server is reached: the web view loads the URL given.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzdf;

import java.util.concurrent.Future;

public class zzl {
    /** The listener the ad reports to. */
    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;

        void onAdLoaded() throws RemoteException;

        void onAdLeftApplication() throws RemoteException;
    }

    /** The SDK version. */
    public static final class VersionInfo {
        public final String zzblz;

        public VersionInfo(String zzblz) {
            this.zzblz = zzblz;
        }
    }

    private final Context context;
    private final WebView webView;
    private final String adUrl;
    private final VersionInfo versionInfo;
    private final Listener listener;
    /** The pending request signals (a zzdf), set by whoever starts the request. */
    public Future<?> signalsTask;
    private zzdf signals;

    public zzl(Context context, WebView webView, String adUrl, VersionInfo versionInfo, Listener listener) {
        this.context = context;
        this.webView = webView;
        this.adUrl = adUrl;
        this.versionInfo = versionInfo;
        this.listener = listener;
    }

    public static Listener a(zzl owner) {
        return owner.listener;
    }

    public static zzdf b(zzl owner) {
        return owner.signals;
    }

    public static VersionInfo c(zzl owner) {
        return owner.versionInfo;
    }

    public static Context d(zzl owner) {
        return owner.context;
    }

    public static Future<?> e(zzl owner) {
        return owner.signalsTask;
    }

    public static WebView f(zzl owner) {
        return owner.webView;
    }

    public static void a(zzl owner, zzdf signals) {
        owner.signals = signals;
    }

    /** The clicked URL with the signals added. */
    public static String a(zzl owner, String url) {
        return owner.withSignals(url);
    }

    /** Opens a clicked URL outside the app. */
    public static void b(zzl owner, String url) {
        owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The ad page's URL: loads of it stay in the web view. */
    public String b() {
        return adUrl;
    }

    /** The ad request URL. */
    public String a() {
        return withSignals(adUrl);
    }

    /** The height that a loaded-ad URL asks for in its "height" parameter, 0 when it names none. */
    public int a(String url) {
        try {
            return Integer.parseInt(Uri.parse(url).getQueryParameter("height"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sizes the web view to the ad's height; 0 when there is no ad. */
    public void a(int height) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        webView.setLayoutParams(params);
    }

    private String withSignals(String url) {
        return signals == null ? url : Uri.parse(url).buildUpon().appendQueryParameter("ms", signals.zza()).build().toString();
    }
}
