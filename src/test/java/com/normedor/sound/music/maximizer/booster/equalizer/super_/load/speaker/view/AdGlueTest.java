/*
 * Tests the pieces that tie an ad's WebView to its zzl owner. Each test gets a fresh zzl built on
 * a WebView placed in a FrameLayout, with a listener that writes loaded, failed and left calls
 * into events as strings. AdWebViewClient turns URLs into those calls, and FetchUrlTask loads a
 * URL once it has waited on the owner's signalsTask. TouchEventForwarder is checked to hand
 * touches on, and AdDrawableLoader to set a window background from an image file. The JSON
 * settings parse is checked for both the unsuccessful and the successful result.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzl;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {
    /**
     * URLs that start with this page stay in the web view; the owner is built with it.
     */
    private static final String AD_URL = "https://ads.test/page";
    /**
     * Records listener calls in order, so one string compare checks both which events came and
     * their sequence.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so the web view, owner and event list are never
     * shared between tests.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    {
        // An ad's web view sits in a layout.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(webView);
    }
    private final zzl owner = new zzl(RuntimeEnvironment.getApplication(), webView, AD_URL, new zzl.VersionInfo("v1"),
            new zzl.Listener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    events.add("failed " + errorCode);
                }

                @Override
                public void onAdLoaded() {
                    events.add("loaded");
                }

                @Override
                public void onAdLeftApplication() {
                    events.add("left");
                }
            });

    @Test
    public void webViewClientRoutesAdUrls() {
        AdWebViewClient client = new AdWebViewClient(owner);
        // A URL on the ad page returns false so the web view loads it, and every other URL returns
        // true and is handled by the client.
        assertFalse(client.shouldOverrideUrlLoading(webView, AD_URL + "?q=1"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "adstandin://loaded"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "adstandin://nofill"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "adstandin://error"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "gmsg://click"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.test/item"));
        client.onReceivedError(webView, null, null);
        // loaded, nofill and error give "loaded", "failed 3" and "failed 0", and the received
        // error adds a final "failed 0"; the two remaining URLs add a single "left" between them.
        assertEquals("[loaded, failed 3, failed 0, left, failed 0]", events.toString());
        // The outside link is opened as a new activity whose data is the link itself.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.test/item", opened.getDataString());
    }

    @Test
    public void fetchUrlTaskLoadsTheRequestUrlOnceTheSignalsAreThere() throws Exception {
        FutureTask<Object> request = new FutureTask<Object>(new AdRequestCallable(owner));
        owner.signalsTask = request;
        // Running the task on this thread completes it first, so FetchUrlTask finds the signals
        // ready and does not wait.
        request.run();
        // get() blocks until the background work is done, and the idle then runs the main-thread
        // step that loads the URL.
        new FetchUrlTask(owner, (byte) 0).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded request URL carries the signals the callable made.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(owner.a(), url);
        assertNotEquals(AD_URL, url);

        // Touches go on to the signals, and the view still handles them.
        assertFalse(new TouchEventForwarder(owner).onTouch(webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertNotEquals(url, owner.a());
    }

    @Test
    public void fetchUrlTaskStillLoadsAfterTheSignalsTimeOut() throws Exception {
        // This task is never run, so it never completes; the fetch must stop waiting and load
        // AD_URL unchanged.
        owner.signalsTask = new FutureTask<Object>(() -> null);
        new FetchUrlTask(owner, (byte) 0).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AD_URL, shadowOf(webView).getLastLoadedUrl());
        // Forwarding a touch with no signals available still returns false and does not throw.
        assertFalse(new TouchEventForwarder(owner).onTouch(webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void drawableLoaderSetsTheOverlayBackgroundFromItsImageFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable before = activity.getWindow().getDecorView().getBackground();
        // A path that does not exist leaves the decor view's background as the same instance.
        new AdDrawableLoader(new zzc(activity, new zzc.Info(new zzc.Options(file.getPath() + ".missing", false, 0))), (byte) 0).zzsx();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, activity.getWindow().getDecorView().getBackground());

        // A real PNG file replaces the background with a new BitmapDrawable.
        new AdDrawableLoader(new zzc(activity, new zzc.Info(new zzc.Options(file.getPath(), false, 0))), (byte) 0).zzsx();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable after = activity.getWindow().getDecorView().getBackground();
        assertTrue(after != before && after instanceof BitmapDrawable);
    }

    @Test
    public void appSettingsParserReadsTheSettingsOnlyOnSuccess() throws Exception {
        // An unsuccessful result gives a future whose value is null, while a successful one
        // without further fields makes zzf throw JSONException directly, not through the future.
        assertNull(AppSettingsParser.INSTANCE.zzf(new JSONObject("{\"isSuccessful\":false}")).get());
        assertThrows(JSONException.class, () -> AppSettingsParser.INSTANCE.zzf(new JSONObject("{\"isSuccessful\":true}")));
    }
}
