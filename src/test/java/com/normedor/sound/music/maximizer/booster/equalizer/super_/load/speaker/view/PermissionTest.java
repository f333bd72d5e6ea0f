/*
 * Robolectric tests of how the main screen asks for the microphone permission. On the first cold
 * start a permission dialog appears, and both its close button and back dismiss it and move on to
 * the interstitial. Its allow button either starts the visualizer at once, when the permission is
 * already held, or issues a runtime request. The helpers launch the activity and drain the main
 * looper, read and reset the controller's started flag, and count running visualizer threads by
 * reflection. allowAndAnswer drives one full allow, request and answer round; the answer arrives
 * as an activity result, so the request must have been started for result first.
 */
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
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.CaptureRangeShadow.class)
public class PermissionTest {
    /**
     * The only permission the screen asks for; allowAndAnswer asserts the request holds exactly
     * this one entry.
     */
    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    /**
     * The shadow of this application is where tests grant or deny the permission before the screen
     * checks it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the whole create-to-resume lifecycle; the idle afterwards lets tasks posted
     * during it, such as showing a dialog, run before the caller asserts.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task due on the main looper now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen's controller started the visualizer since the last look. */
    private static boolean visualizerStarted(MainActivity activity) {
        // Reading the flag also clears it, so each call reports only a start since the previous
        // call: after start() it is true, and a second call gives false unless something started
        // the visualizer again.
        boolean started = activity.volumeController.started;
        activity.volumeController.started = false;
        return started;
    }

    /** The visualizer loops running for the screen, whichever controller started them. */
    private static long loops(MainActivity activity) throws Exception {
        // controller is a private field of VisualizerThread, so it is read by reflection to match
        // a thread to its screen.
        Field field = VisualizerThread.class.getDeclaredField("controller");
        field.setAccessible(true);
        long count = 0;
        // Scans every live thread in the JVM but counts only running visualizer threads whose
        // controller belongs to this activity, so loops left by other screens built in the same
        // test are not counted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof VisualizerThread && ((VisualizerThread) thread).running && ((PlayerController) field.get(thread)).activity == activity) {
                count++;
            }
        }
        return count;
    }

    /** Taps allow on a fresh dialog and answers the request it makes, after the given step if any. */
    private PermissionDialog allowAndAnswer(MainActivity activity, int answer, Runnable meanwhile) {
        // A fresh dialog is used rather than the cold-start one, so the round works whether or not
        // that dialog is still up.
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        idle();
        dialog.findViewById(R.id.tv_allow).performClick();
        idle();
        // The dialog closes on allow, before any answer has come back.
        assertFalse(dialog.isShowing());
        // This consumes the started-for-result entry; its intent is kept so the answer can be
        // routed back to the same request.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{MIC}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The optional step runs between request and answer, which is where the system's
        // permission screen would cover the activity, for example a pause.
        if (meanwhile != null) {
            meanwhile.run();
        }
        // Granting on the shadow application before the result makes a later permission check
        // agree with the delivered answer; a denial leaves whatever state the caller set.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(MIC);
        }
        // The answer comes back as the system's permission screen sends it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{MIC})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        // The result handling may post work to the main looper, so it is drained before the dialog
        // is returned.
        idle();
        return dialog;
    }

    @Test
    public void firstColdStartAsksOnceThenClosingOrBackGoesOnToTheInterstitial() {
        MainActivity activity = start();
        // The cold start opened the dialog itself, so it is fetched as the latest shown dialog.
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PreferenceHelper.getBoolean(activity, "cold_start_app_finish", false));
        InterstitialAd ad = MaxVolumeApp.getInterstitialAd();
        // fill() gives the ad a loaded state, so the assertion after closing can see that the
        // close path used it.
        ad.fill();
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isLoaded());

        // Resets the ad to loaded again before the back-press round.
        ad.close();
        ad.fill();
        dialog = new PermissionDialog(activity);
        dialog.show();
        idle();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isLoaded());

        // A second launch, with the cold-start flag now set, must not open the permission dialog
        // fragment.
        assertNull(start().getSupportFragmentManager().findFragmentByTag("permissionDialogFragment"));
    }

    @Test
    public void grantedStartAsksNothingAndAllowStartsTheVisualizerAtOnce() throws Exception {
        // Granted before launch, so the resume path starts the visualizer without any dialog.
        shadowOf(app).grantPermissions(MIC);
        MainActivity activity = start();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permissionDialogFragment"));
        assertTrue(visualizerStarted(activity));
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        idle();
        dialog.findViewById(R.id.tv_allow).performClick();
        idle();
        assertTrue(visualizerStarted(activity));
        // Allow, when already granted, starts the visualizer again, yet exactly one loop runs for
        // this screen.
        assertEquals(1, loops(activity));
        // No runtime request was made at any point.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aGrantWhileThePermissionScreenCoversLeavesOneLoopAfterResume() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = screen.get();
        // The screen is paused while the answer comes back; no loop may run until resume, then
        // exactly one runs, and pausing again stops it.
        allowAndAnswer(activity, PackageManager.PERMISSION_GRANTED, screen::pause);
        assertEquals(0, loops(activity));
        screen.resume();
        assertEquals(1, loops(activity));
        screen.pause();
        assertEquals(0, loops(activity));
    }

    @Test
    public void requestOutcomesGrantRefuseAndPermanentRefusal() throws Exception {
        MainActivity activity = start();
        allowAndAnswer(activity, PackageManager.PERMISSION_GRANTED, null);
        assertTrue(visualizerStarted(activity));

        // Refused, but the system may still ask again: the visualizer does not start, and no new
        // dialog replaces the permission dialog.
        shadowOf(app).denyPermissions(MIC);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, true);
        PermissionDialog dialog = allowAndAnswer(activity, PackageManager.PERMISSION_DENIED, null);
        assertFalse(visualizerStarted(activity));
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // With no rationale to show, a refusal is permanent, and the screen offers a dialog
        // leading to app settings instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MIC, false);
        allowAndAnswer(activity, PackageManager.PERMISSION_DENIED, null);
        assertFalse(visualizerStarted(activity));
        ConfirmDialog settings = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        // both buttons stand out from the dialog's background; the settings button sits left of the positive one
        TypedValue background = new TypedValue();
        // The dialog theme's floating background colour is the reference for contrast; 4.5:1 is
        // the WCAG AA minimum for normal text.
        settings.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, background, true);
        ViewGroup buttons = (ViewGroup) settings.getActionButton(DialogAction.POSITIVE).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertTrue(ColorUtils.calculateContrast(((TextView) buttons.getChildAt(i)).getCurrentTextColor(), background.data) > 4.5);
        }
        // Child 0 is the settings button; it opens this app's details page in system settings and
        // leaves the dialog showing.
        buttons.getChildAt(0).performClick();
        assertTrue(settings.isShowing());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), opened.intent.getDataString());
        // The positive button is the only one that dismisses the dialog.
        settings.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(settings.isShowing());
    }
}
