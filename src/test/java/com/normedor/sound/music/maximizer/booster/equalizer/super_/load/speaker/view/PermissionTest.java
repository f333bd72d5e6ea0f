package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.PermissionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        RatingPrompter.interstitialAd = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private InterstitialAd loadedAd() {
        InterstitialAd ad = new InterstitialAd(app);
        ad.loadAd(new AdRequest.Builder().build());
        ad.fill();
        RatingPrompter.interstitialAd = ad;
        return ad;
    }

    /** The visualizer the dialog's controller started, if any; its loop is stopped here. */
    private static boolean visualizerStarted(PermissionDialog dialog) throws Exception {
        Field field = PermissionDialog.class.getDeclaredField("controller");
        field.setAccessible(true);
        PlayerController controller = (PlayerController) field.get(dialog);
        if (controller.boostThread != null) {
            controller.boostThread.running = false;
        }
        return controller.started;
    }

    /** Taps allow on a fresh dialog and answers the request it makes. */
    private PermissionDialog allowAndAnswer(MainActivity activity, int answer) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_allow).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{MIC}, request.requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(MIC);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void firstColdStartAsksOnceThenClosingOrBackGoesOnToTheInterstitial() {
        MainActivity activity = start();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PreferenceHelper.getBoolean(activity, "cold_start_app_finish", false));
        InterstitialAd ad = loadedAd();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isLoaded());

        dialog = new PermissionDialog(activity);
        dialog.show();
        ad = loadedAd();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isLoaded());

        assertNull(start().getSupportFragmentManager().findFragmentByTag("permissionDialogFragment"));
    }

    @Test
    public void grantedStartAsksNothingAndAllowStartsTheVisualizerAtOnce() throws Exception {
        shadowOf(app).grantPermissions(MIC);
        MainActivity activity = start();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permissionDialogFragment"));
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_allow).performClick();
        assertTrue(visualizerStarted(dialog));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void requestOutcomesGrantRefuseAndPermanentRefusal() throws Exception {
        MainActivity activity = start();
        assertTrue(visualizerStarted(allowAndAnswer(activity, PackageManager.PERMISSION_GRANTED)));

        shadowOf(app).denyPermissions(MIC);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        PermissionDialog dialog = allowAndAnswer(activity, PackageManager.PERMISSION_DENIED);
        assertFalse(visualizerStarted(dialog));
        assertSame(dialog, ShadowDialog.getLatestDialog());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, false);
        assertFalse(visualizerStarted(allowAndAnswer(activity, PackageManager.PERMISSION_DENIED)));
        ConfirmDialog settings = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.getActionButton(DialogAction.NEGATIVE).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
        settings.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(settings.isShowing());
    }
}
