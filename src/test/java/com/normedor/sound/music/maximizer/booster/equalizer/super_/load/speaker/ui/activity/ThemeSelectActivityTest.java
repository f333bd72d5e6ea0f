/*
 * Drives the theme picker under Robolectric and checks what it stores, shows and does to the music
 * volume. Each test calls open() first, which waits for the grid to fill and lays it out so items
 * exist. Then it taps grid items and the unlock dialog's buttons. The helpers share the
 * controller, activity and grid fields that open() sets, so item, tap, locked and unlockDialog
 * only work after it. The chosen theme is read back from "theme_num" and unlocks from
 * "is_theme_unlocked:<n>". The tests steer the picker's path by filling or closing the ad objects
 * by hand, and they advance the main looper's clock instead of waiting in real time.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.MaxVolumeApp;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DefaultRewardItem;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 18 and 19: the theme grid, choosing a theme, and unlocking one through the ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectActivityTest {
    /**
     * The application context reaches the same preferences and system services the activity uses,
     * so values put through it are the ones the picker reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<ThemeSelectActivity> controller;
    private ThemeSelectActivity activity;
    private RecyclerView grid;

    /**
     * Polls at most 500 times with 2 ms sleeps, about one second, for six adapter items; if the
     * count never gets there the loop just ends and later asserts fail.
     */
    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(ThemeSelectActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.rv_skin);
        // The themes are listed on a worker thread that posts the refresh back.
        for (int i = 0; i < 500 && grid.getAdapter().getItemCount() < 6; i++) {
            Thread.sleep(2);
        }
        // Runs the posted refresh so the adapter change reaches the grid before it is measured.
        idle();
        // A fixed 1080 by 3000 layout creates view holders for the tapped positions; without it
        // findViewHolderForAdapterPosition returns null and item() throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 3000);
    }

    /**
     * Runs only the tasks due now and does not move the clock, so delayed work such as the 10 s
     * unlock wait stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles after the click so posted work, such as showing the dialog fragment, has run before
     * the caller asserts.
     */
    private void tap(int position) {
        item(position).performClick();
        idle();
    }

    /**
     * Finds the dialog by the tag "AdDialogFragment" and fails the test unless it is showing; a
     * missing fragment throws instead of returning null.
     */
    private View unlockDialog(int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getDialog().findViewById(id);
    }

    /**
     * Connected means an active Wi-Fi network info, and disconnected means no active network at
     * all (null).
     */
    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * An item counts as locked exactly when its lock icon is visible.
     */
    private boolean locked(int position) {
        return item(position).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void gridShowsSixThemesAndStoresAFreeOne() throws Exception {
        // Theme 3 is marked unlocked and theme 5 is stored before opening, so only items 0 and 3
        // should show without a lock.
        PreferenceHelper.putBoolean(app, "is_theme_unlocked:3", true);
        PreferenceHelper.putInt(app, "theme_num", 5);
        open();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume 10 is the baseline; the ad path lowers it to 3 and restores it to 10.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertFalse(locked(0));
        assertTrue(locked(1) && locked(2) && locked(4) && locked(5));
        assertFalse(locked(3));

        // No interstitial loaded: the unlocked theme is stored and the picker stays.
        tap(3);
        assertEquals(3, PreferenceHelper.getInt(app, "theme_num"));
        assertFalse(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));

        // With the interstitial loaded, theme 0 is stored, the music is lowered while the ad shows,
        // and dismissing the ad restores it and closes the picker.
        InterstitialAd ad = MaxVolumeApp.getSecondInterstitialAd();
        // A filled second interstitial sends the next tap on a free theme down the ad path.
        ad.fill();
        tap(0);
        assertEquals(0, PreferenceHelper.getInt(app, "theme_num"));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(activity.isFinishing());
        // Closing the ad is what restores the volume and finishes the picker; the asserts above
        // show that the tap alone does neither.
        ad.close();
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenRebuildsWithTheChosenThemeOnReturn() throws Exception {
        // The flag is set before the main activity is built, and theme 3 is unlocked so the picker
        // can select it without an ad.
        PreferenceHelper.putBoolean(app, "cold_start_app_finish", true);
        PreferenceHelper.putBoolean(app, "is_theme_unlocked:3", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = main.get();
        first.ivSkin.performClick();
        // Main is stopped but not destroyed, so returning goes through restart as it would with
        // the picker on top.
        main.pause().stop();
        // theme 3 is chosen in the picker, then back leads to the main screen again
        open();
        tap(3);
        controller.pause().stop().destroy();
        main.restart().start().resume();
        idle();
        MainActivity rebuilt = main.get();
        // A different instance proves the main screen recreated itself on return instead of only
        // resuming.
        assertNotSame(first, rebuilt);
        TypedValue min = new TypedValue();
        rebuilt.getTheme().resolveAttribute(R.attr.needleMinDegree, min, true);
        // Theme 3's needleMinDegree resolves to 70, and the rebuilt needle starts at that value.
        assertEquals(70f, min.getFloat(), 0f);
        assertEquals(70f, rebuilt.mNRBoost.getDegree(), 0f);
    }

    @Test
    public void lockedThemeUnlocksOnlyThroughAnAd() throws Exception {
        PreferenceHelper.putInt(app, "theme_num", 5);
        open();
        View overlay = activity.findViewById(R.id.ll_shaper);

        // Back leaves the dialog open; cancel only closes it.
        tap(2);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment")).getDialog().onBackPressed();
        // The back press before this line must leave the dialog showing, or unlockDialog would
        // fail here.
        unlockDialog(R.id.tv_cancel).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
        assertNull(ShadowToast.getLatestToast());

        // Sure without a network: the network toast, no wait.
        setNetwork(false);
        tap(2);
        unlockDialog(R.id.tv_sure).performClick();
        idle();
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The overlay stays gone, so no wait was started without a network.
        assertEquals(View.GONE, overlay.getVisibility());

        // With a network and no rewarded ad: the overlay waits 10 s, then "ad not ready".
        setNetwork(true);
        tap(2);
        unlockDialog(R.id.tv_sure).performClick();
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay is still visible at 9.5 s and gone at 10 s, which pins the wait to 10 s
        // counted from the tap on sure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(activity.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());
        // A wait that ends without an ad leaves theme 2 locked and the stored theme at 5.
        assertFalse(PreferenceHelper.getBoolean(app, "is_theme_unlocked:2", false));
        assertEquals(5, PreferenceHelper.getInt(app, "theme_num"));

        // The same wait with the second interstitial loaded unlocks and stores the theme, and the
        // picker closes once that ad is dismissed.
        MaxVolumeApp.getSecondInterstitialAd().fill();
        tap(2);
        unlockDialog(R.id.tv_sure).performClick();
        // The second interstitial is filled before the wait begins, and one 10 s step covers the
        // whole wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(PreferenceHelper.getBoolean(app, "is_theme_unlocked:2", false));
        assertEquals(2, PreferenceHelper.getInt(app, "theme_num"));
        // The theme is stored when the wait ends, but the picker finishes only after the
        // interstitial is closed.
        assertFalse(activity.isFinishing());
        MaxVolumeApp.getSecondInterstitialAd().close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitEndsIt() throws Exception {
        open();
        setNetwork(true);
        tap(2);
        unlockDialog(R.id.tv_sure).performClick();
        idle();
        // The picker is destroyed during the wait and the ad is filled afterwards, so a wait that
        // survived destruction would unlock theme 2 or show a toast.
        controller.pause().stop().destroy();
        MaxVolumeApp.getSecondInterstitialAd().fill();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(PreferenceHelper.getBoolean(app, "is_theme_unlocked:2", false));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rewardUnlocksAndStoresTheTheme() throws Exception {
        open();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        tap(4);
        unlockDialog(R.id.tv_sure).performClick();
        idle();
        View overlay = activity.findViewById(R.id.ll_shaper);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // The ad loads during the wait: the next poll shows it over the picker, with the music
        // lowered; closing it without the reward unlocks nothing.
        RewardedAd.fillPending();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Pausing before the close and resuming after it mimics the ad covering the activity.
        controller.pause();
        // A null reward item means the ad was closed without earning the reward.
        RewardedAd.closeShownAd(null);
        controller.resume();
        assertTrue(locked(4));
        assertFalse(activity.isFinishing());

        // The reloaded ad is there at once and watched to its reward: the theme is unlocked,
        // stored on return, and the picker closes.
        RewardedAd.fillPending();
        tap(4);
        unlockDialog(R.id.tv_sure).performClick();
        idle();
        controller.pause();
        RewardedAd.closeShownAd(new DefaultRewardItem());
        // The unlock flag is checked while paused; the stored theme, the toast and finishing are
        // checked only after resume.
        assertTrue(PreferenceHelper.getBoolean(app, "is_theme_unlocked:4", false));
        controller.resume();
        assertEquals(4, PreferenceHelper.getInt(app, "theme_num"));
        assertEquals(activity.getString(R.string.theme_unlocked), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
