/*
 * Routes WebView navigation for a zzl. URLs starting with owner.b() load normally. Three prefixes,
 * read from zzza flags through zzuv.zzon().zzd, map to failure code 3, failure code 0 or a loaded
 * event. Every other URL is handled in app code. Callbacks on the object from zzl.a(owner) run
 * only when it is non-null, and a RemoteException is logged rather than thrown, so the following
 * owner calls still run.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.os.RemoteException;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzaug;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzyp;
import com.google.android.gms.internal.ads.zzza;

public final class AdWebViewClient extends WebViewClient {

    private final zzl owner;

    public AdWebViewClient(zzl owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String errorMessage = "#007 Could not call remote method.";
        // Returning false lets the WebView load the URL itself. Every other branch returns true,
        // so the WebView never loads those URLs.
        if (url.startsWith(this.owner.b())) {
            return false;
        }
        zzyp<String> noFillUrlFlag = zzza.zzcpa;
        // Prefixes are tested in this order and the first match wins, so a URL matching two
        // prefixes takes the earlier branch.
        if (url.startsWith(zzuv.zzon().zzd(noFillUrlFlag))) {
            if (zzl.a(this.owner) != null) {
                try {
                    zzl.a(this.owner).onAdFailedToLoad(3);
                } catch (RemoteException e) {
                    zzaug.zze(errorMessage, e);
                }
            }
            this.owner.a(0);
            return true;
        }
        zzyp<String> errorUrlFlag = zzza.zzcpb;
        if (url.startsWith(zzuv.zzon().zzd(errorUrlFlag))) {
            if (zzl.a(this.owner) != null) {
                try {
                    zzl.a(this.owner).onAdFailedToLoad(0);
                } catch (RemoteException e) {
                    zzaug.zze(errorMessage, e);
                }
            }
            this.owner.a(0);
            return true;
        }
        zzyp<String> loadedUrlFlag = zzza.zzcpc;
        if (url.startsWith(zzuv.zzon().zzd(loadedUrlFlag))) {
            if (zzl.a(this.owner) != null) {
                try {
                    zzl.a(this.owner).onAdLoaded();
                } catch (RemoteException e) {
                    zzaug.zze(errorMessage, e);
                }
            }
            // Unlike the two failure branches, which pass 0, this branch passes the value
            // owner.a(url) derives from the loaded URL.
            this.owner.a(this.owner.a(url));
            return true;
        } else if (url.startsWith("gmsg://")) {
            return true;
        } else {
            // Any remaining URL triggers onAdLeftApplication, then is passed through zzl.a(owner,
            // url) into zzl.b.
            if (zzl.a(this.owner) != null) {
                try {
                    zzl.a(this.owner).onAdLeftApplication();
                } catch (RemoteException e) {
                    zzaug.zze(errorMessage, e);
                }
            }
            zzl.b(this.owner, zzl.a(this.owner, url));
            return true;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Load errors report code 0 but, unlike the URL branches, make no further owner call.
        if (zzl.a(this.owner) != null) {
            try {
                zzl.a(this.owner).onAdFailedToLoad(0);
            } catch (RemoteException e) {
                zzaug.zze("#007 Could not call remote method.", e);
            }
        }
    }
}
