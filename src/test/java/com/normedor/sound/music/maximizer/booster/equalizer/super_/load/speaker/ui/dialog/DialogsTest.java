/*
 * Checks the main screen's drawer menu and two small helpers under Robolectric. The drawer test
 * opens the menu, taps each entry through tap(), and checks the intent it started or the dialog it
 * showed. tap() relies on settle(), which advances the looper and draws the window so drawer
 * animations run without real frames. The last part makes unresolvable intents fail so the
 * fallback toasts appear. The second test shows a dialog through CancellableDialogFragment and
 * checks the cancel listener, then checks that ServiceBinderConnection queues binders in arrival
 * order.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.AppInfoUtil;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.CancellableDialogFragment;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ConfirmDialog;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DialogAction;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ServiceBinderConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws no frames: time passes and the window is drawn, as frames would. */
    private static void settle(Activity activity) {
        // A 1×1 bitmap is enough because only the draw calls matter here, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Three rounds of 400 ms, 1.2 s in all; the drawer open and closed asserts that follow
        // depend on this being long enough.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Each menu entry is checked to close the drawer as well as to act, since the drawer must be
     * open before the click and closed after it.
     */
    private static void tap(MainActivity activity, DrawerLayout drawer, int id) {
        activity.findViewById(R.id.iv_menu).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.findViewById(id).performClick();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerMenuShareFeedbackPolicyAndMoreApps() {
        // The flag is set before the activity is built, because setup() reads preferences during
        // creation.
        PreferenceHelper.putBoolean(RuntimeEnvironment.getApplication(), "cold_start_app_finish", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerLayout drawer = activity.findViewById(R.id.base_drawer_layout);
        activity.findViewById(R.id.iv_menu).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back only closes the drawer and leaves the activity running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        tap(activity, drawer, R.id.ll_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; its text must contain a details link for this
        // app's own package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        tap(activity, drawer, R.id.ll_feedback);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        // The feedback subject must end with ",version:" followed by the versionCode from
        // AppInfoUtil.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(",version:" + AppInfoUtil.getPackageInfo(activity).versionCode));

        tap(activity, drawer, R.id.ll_policy);
        ConfirmDialog policy = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // The policy WebView must be the first child of the first child of the dialog's content
        // view; the test depends on that nesting.
        ViewGroup content = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) content.getChildAt(0);
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        // The positive button must dismiss the policy dialog.
        policy.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(policy.isShowing());

        tap(activity, drawer, R.id.ll_more_app);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // Without a mail app or a store, each tells so.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(activity, drawer, R.id.ll_feedback);
        assertEquals(activity.getString(R.string.usoul_string_email_not_install), ShadowToast.getTextOfLatestToast());
        tap(activity, drawer, R.id.ll_more_app);
        assertEquals(activity.getString(R.string.install_google_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellableFragmentReportsCancelAndBinderConnectionQueues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        final List<DialogInterface> cancelled = new ArrayList<>();
        // The dialog is shown through the platform fragment manager, not the support one.
        CancellableDialogFragment.newInstance(dialog, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled.add(d);
            }
        }).show(activity.getFragmentManager(), "tag");
        idle();
        assertTrue(dialog.isShowing());
        // Cancelling must call the listener exactly once, with the same dialog instance, and leave
        // the dialog dismissed.
        dialog.cancel();
        idle();
        assertEquals(1, cancelled.size());
        assertSame(dialog, cancelled.get(0));
        assertFalse(dialog.isShowing());

        ServiceBinderConnection connection = new ServiceBinderConnection();
        IBinder first = new Binder();
        IBinder second = new Binder();
        // The component name is null because only the binder matters; two connects must queue both
        // binders, first in first out.
        connection.onServiceConnected(null, first);
        connection.onServiceConnected(null, second);
        assertSame(first, connection.binders.poll());
        assertSame(second, connection.binders.poll());
    }
}
