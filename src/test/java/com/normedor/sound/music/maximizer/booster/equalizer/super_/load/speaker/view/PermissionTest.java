package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.MaxVolumeApp;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.CaptureRangeShadow.class)
public class PermissionTest {
    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        idle();
        dialog.findViewById(R.id.tv_allow).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{MIC}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(MIC);
        }
        // The answer comes back as the system's permission screen sends it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{MIC})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        idle();
        return dialog;
    }

    @Test
    public void firstColdStartAsksOnceThenClosingOrBackGoesOnToTheInterstitial() {
        MainActivity activity = start();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PreferenceHelper.getBoolean(activity, "cold_start_app_finish", false));
        InterstitialAd ad = MaxVolumeApp.getInterstitialAd();
        ad.fill();
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isLoaded());

        ad.close();
        ad.fill();
        dialog = new PermissionDialog(activity);
        dialog.show();
        idle();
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
        idle();
        dialog.findViewById(R.id.tv_allow).performClick();
        idle();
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
        // the settings button sits left of the positive one
        ((ViewGroup) settings.getActionButton(DialogAction.POSITIVE).getParent()).getChildAt(0).performClick();
        assertTrue(settings.isShowing());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
        settings.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(settings.isShowing());
    }
}
