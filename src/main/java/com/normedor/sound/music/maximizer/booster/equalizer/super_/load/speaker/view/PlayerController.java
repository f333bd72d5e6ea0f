/*
 * Drives the music stream volume and a separate boost level from one view model, storing both as
 * percents in preferences. A preset request goes from setPreset to an optional rating dialog, then
 * to applyPresetWithAd, which may show an interstitial first, and then to applyPreset, which sets
 * the stream level and the boost. Presets 3 and 4 also pass a one-time warning dialog. The boost
 * level goes to the static volumeService binder, which refreshVolume binds after starting
 * ExtraVolumeService in the foreground. Within this class, audioManager is assigned only by
 * refreshRunnable; until then volume writes are skipped and getMaxVolume returns 15.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.MaxVolumeApp;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.AmazonReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.AndroidMusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.HTCReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.HuaweiReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.JrtStudioReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.LGReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.MIUIReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.MusixmatchReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.MyTMusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.PlayerProReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.PowerAmpReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.RdioMusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.SEMCReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.SamsungReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.ScrobbleDroidReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.SpotifyReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.WalkmanReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.service.ExtraVolumeService;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.dialog.VolumeAlertDialog;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Ties the music stream volume, the bound boost service, the visualizer and the preset buttons
 * together.
 */
public final class PlayerController {
    /**
     * Created with no Looper argument, so refreshRunnable runs on the thread that built the
     * controller.
     */
    public Handler handler = new Handler();
    /**
     * Used for system services, resources, preferences, starting and binding the service, and the
     * settings intent.
     */
    public AppCompatActivity activity;
    /**
     * The constructor points this at the same object as activity.
     */
    public Context context;
    public MainViewModel viewModel;
    /**
     * Loaded by refresh from PlayerSessionStore and read by updatePlayerInfo; when it is null,
     * updatePlayerInfo treats title and artist as missing.
     */
    public PlaybackState playbackState;
    /**
     * Gates refreshRunnable: the poll reposts itself only while this is true.
     */
    public boolean resumed;
    // Polls once a second whether music is playing while resumed is true
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            // Once resumed is false the task is not posted again and the loop ends. Setting
            // resumed back to true needs a fresh post.
            if (PlayerController.this.resumed) {
                // The manager is fetched again on each tick, so the volume methods see a manager
                // once the first tick has run.
                PlayerController.this.audioManager = (AudioManager) PlayerController.this.activity.getSystemService(Context.AUDIO_SERVICE);
                AudioManager audioManager = PlayerController.this.audioManager;
                // postValue lets the value reach observers even if this runnable is run off the
                // main thread.
                PlayerController.this.viewModel.musicActive.postValue(audioManager != null && audioManager.isMusicActive());
                PlayerController.this.handler.postDelayed(this, 1000L);
            }
        }
    };
    /**
     * Set from bindService's return value; while true, refreshVolume does not bind a second time.
     */
    public boolean bound;
    /**
     * Counts preset 4 requests for this controller only. It is not stored, so a new controller
     * starts again at 0, and the rating dialog can reappear on its first and third request.
     */
    private int clickCount = 0;
    /**
     * Stream volume saved when an interstitial starts and restored when it closes.
     */
    int savedVolume;
    /**
     * Stays null until refreshRunnable first runs. While it is null, setVolume does nothing,
     * getVolume returns -1 and getMaxVolume returns 15.
     */
    public AudioManager audioManager;
    public int[] levelBuffer;
    /**
     * Created lazily by start and kept for later calls.
     */
    public VisualizerHelper visualizerHelper;
    public boolean started;
    public VisualizerThread visualizerThread;
    /**
     * Filled by ReceiverLoader with the receivers registerReceivers managed to add.
     */
    public ArrayList<BroadcastReceiver> receivers;
    /**
     * Read once in the constructor. Only setPreset uses it, so the rating dialog follows the theme
     * set when the controller was built. The angle helpers reread theme_num on every call.
     */
    private final int themeNum;
    public boolean enabled;
    /**
     * Created once by refreshVolume and reused for every bind attempt.
     */
    public VolumeServiceConnection connection;
    /**
     * Created lazily in refreshVolume and reused for both the foreground start and the bind.
     */
    private volatile Intent serviceIntent;
    /**
     * PermissionResultCallback asks it to confirm a grant before calling onGranted.
     */
    public PermissionChecker permissionChecker;
    /**
     * Daemon pool of two threads, so pending tasks do not keep the process from exiting.
     */
    public ScheduledExecutorService executor;
    public volatile Vibrator vibrator;
    /**
     * Static, so every controller shares the binder set by whichever connection last connected.
     * While it is null, boost updates and stops are skipped.
     */
    public static VolumeService volumeService;

    /**
     * PermissionResultCallback calls onGranted then onFinished on a confirmed grant, and calls
     * onFinished alone on a refusal or when the dialog's OK is pressed.
     */
    public interface PermissionCallback {
        void onGranted();

        void onFinished();
    }

    /**
     * Builds state only. It does not fetch the AudioManager, start polling, bind the service or
     * register receivers.
     */
    public PlayerController(AppCompatActivity appCompatActivity, MainViewModel mainViewModel) {
        // Threads are named scheduled-pool-1, scheduled-pool-2 and so on, which helps identify
        // them in thread dumps.
        BasicThreadFactory threadFactory = new BasicThreadFactory.Builder().namingPattern("scheduled-pool-%d").daemon(true).build();
        this.executor = new ScheduledThreadPoolExecutor(2, threadFactory);
        this.activity = appCompatActivity;
        this.context = appCompatActivity;
        this.viewModel = mainViewModel;
        this.permissionChecker = new PermissionChecker(this.activity);
        this.themeNum = PreferenceHelper.getInt(this.context, "theme_num");
    }

    /**
     * Reuses the visualizer across calls but creates a new VisualizerThread every time, stopping the
     * one before, so one loop runs.
     */
    public final void start() {
        // Marks the visualizer as started before any thread exists, so code reading started may
        // see true while no frame has run yet.
        this.started = true;
        if (this.visualizerHelper == null) {
            this.visualizerHelper = new VisualizerHelper(this.activity, this, 100);
        }
        this.visualizerHelper.enableVisualizer();
        if (this.visualizerThread != null) {
            // Clearing the old thread's flag asks it to end. The new thread sets its own flag, so
            // the old one cannot stop it.
            this.visualizerThread.running = false;
        }
        this.visualizerThread = new VisualizerThread(this);
        this.visualizerThread.running = true;
        this.visualizerThread.start();
    }

    /**
     * A non-empty artist or title from the current track overwrites the view model. A missing
     * value keeps what is already shown and falls back only when nothing is shown: an empty
     * artist, or the title_unknown string for the title. For example, a track titled "A" with no
     * artist, after artist "B" was shown, leaves "B" on screen.
     */
    public final void updatePlayerInfo() {
        String defaultTitle = this.activity.getResources().getString(R.string.title_unknown);
        PlaybackState playbackState = this.playbackState;
        // A null state or a state without a track makes both title and artist null, so only the
        // fallbacks apply.
        TrackInfo trackInfo = playbackState != null ? playbackState.track : null;
        String title = trackInfo != null ? trackInfo.title : null;
        String artist = trackInfo != null ? trackInfo.artist : null;
        if (artist != null && !artist.isEmpty()) {
            this.viewModel.artist.setValue(artist);
        } else if (this.viewModel.artist == null || this.viewModel.artist.getValue() == null || this.viewModel.artist.getValue().isEmpty()) {
            this.viewModel.artist.setValue("");
        }
        if (title != null && !title.isEmpty()) {
            this.viewModel.title.setValue(title);
        } else if (this.viewModel.title == null || this.viewModel.title.getValue() == null || this.viewModel.title.getValue().isEmpty()) {
            this.viewModel.title.setValue(defaultTitle);
        }
    }

    /**
     * Shows the stored track again, as onResume does.
     */
    public final void refresh() {
        this.playbackState = PlayerSessionStore.getInstance(this.context).getPlayerInfo();
        updatePlayerInfo();
    }

    /**
     * Uses the stored click_boost counter to decide whether an ad runs before the preset. The
     * threshold is 3 for preset 4 and 1 otherwise, and an ad is due only on an even count above
     * it. For example, preset 4 at count 4 is due and at 2 is not, while preset 1 is due at count
     * 2.
     */
    final void applyPresetWithAd(final int preset, final PresetCallback callback) {
        int clicks = PreferenceHelper.getInt(this.context, "click_boost");
        int threshold = preset == 4 ? 3 : 1;
        boolean showAd = clicks > threshold && clicks % 2 == 0;
        // A due ad that is not loaded falls through and applies the preset at once.
        if (showAd && MaxVolumeApp.interstitialAd != null && MaxVolumeApp.interstitialAd.isLoaded()) {
            MaxVolumeApp.AdCallback adCallback = new MaxVolumeApp.AdCallback() {
                // Turns the music down while the ad plays
                @Override
                public final void onAdShown() {
                    // With no AudioManager, the saved level is 0.
                    PlayerController.this.savedVolume = PlayerController.this.audioManager != null ? PlayerController.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                    // Cuts the stream to 30%, truncated: a level of 10 becomes 3, and 2 becomes 0.
                    PlayerController.setVolume((int) (PlayerController.this.savedVolume * 0.3d), PlayerController.this.audioManager);
                }

                @Override
                public final void onContinue() {
                    // On the ad path, the preset is applied only from here.
                    PlayerController.this.applyPreset(preset, callback);
                }

                @Override
                public final void onAdClosed() {
                    PlayerController.setVolume(PlayerController.this.savedVolume, PlayerController.this.audioManager);
                }
            };
            // The counter advances only if the interstitial actually showed. Otherwise the same
            // even count stays due on the next request.
            if (MaxVolumeApp.showInterstitial(adCallback, MaxVolumeApp.getInterstitialAd())) {
                PreferenceHelper.putInt(this.context, "click_boost", clicks + 1);
            }
            // Returning here keeps the preset from being applied twice; onContinue applies it.
            return;
        }
        applyPreset(preset, callback);
        // When an ad was due but not loaded, the counter is left unchanged so the next request
        // tries for the ad again.
        if (!showAd) {
            PreferenceHelper.putInt(this.context, "click_boost", clicks + 1);
        }
    }

    /**
     * Presets 1 and 2 set the stream to 60% and 100% with no boost and stop the boost service.
     * Presets 3 and 4 set the stream to full and add a 0.6 or 1.0 boost. Any other value does
     * nothing and never calls back.
     */
    final void applyPreset(int preset, PresetCallback callback) {
        switch (preset) {
            case 1:
                // With a maximum of 15 this gives level 9 and stores 60%.
                setVolumeFraction(0.6f);
                // A zero boost moves the dial to the start angle and stores 0% for refreshVolume.
                setBoostDegree(0.0f);
                stopVolumeService();
                callback.onApply();
                return;
            case 2:
                setVolumeFraction(1.0f);
                setBoostDegree(0.0f);
                stopVolumeService();
                callback.onApply();
                return;
            case 3:
                // The callback fires only once the warning is accepted or skipped. The boost and
                // its notification start only then.
                showVolumeWarning(0.6f, callback);
                return;
            case 4:
                showVolumeWarning(1.0f, callback);
                return;
            default:
                return;
        }
    }

    /**
     * Static, so it acts on the shared binder. It does nothing when no service is connected, and
     * remote failures are only logged.
     */
    private static void stopVolumeService() {
        try {
            if (volumeService != null) {
                volumeService.stopBoost();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Maps a dial angle back to a boost percentage
    private float percentForDegree(float degree) {
        int theme = PreferenceHelper.getInt(this.context, "theme_num");
        return (degree - ThemeHelper.getStartDegree(theme)) / (360.0f - ThemeHelper.getStartDegree(theme) - ThemeHelper.getStartDegree(theme)) * 100.0f;
    }

    // Maps a boost level (0..8000) to a dial angle
    private float degreeForLevel(int level) {
        int theme = PreferenceHelper.getInt(this.context, "theme_num");
        return (360.0f - ThemeHelper.getStartDegree(theme) - ThemeHelper.getStartDegree(theme)) * level / 8000.0f + ThemeHelper.getStartDegree(theme);
    }

    /**
     * Turns a boost fraction in 0..1 into a level out of 8000, e.g. 0.6 → 4800. Moves the dial,
     * passes the level to the service when bound, and stores the percent (60 here) that
     * refreshVolume reads.
     */
    public final void setBoostDegree(float fraction) {
        // Truncates, so 0.6 × 8000 gives 4800 and 1.0 gives 8000.
        int level = (int) (fraction * 8000.0f);
        float degree = degreeForLevel(level);
        this.viewModel.boostDegree.setValue(degree);
        // Copies the static once, so the null check and the call see the same binder.
        VolumeService service = volumeService;
        if (service != null) {
            try {
                // When no service is bound yet, the level is not sent; only the dial and the
                // stored percent change.
                service.setBoostGain(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The saved percent round-trips through the angle, so float rounding can shift it slightly
        // from fraction × 100.
        PreferenceHelper.putFloat(this.context, "boost_degree_percent", percentForDegree(degree));
    }

    /**
     * The warning shows until it is accepted once; after that, presets 3 and 4 apply at once.
     * Dismissing without OK calls onSync.
     */
    private void showVolumeWarning(final float boost, final PresetCallback callback) {
        if (PreferenceHelper.getBoolean(this.context, "volume_warning_appeared", false)) {
            // Presets 3 and 4 both set the stream to full; the boost fraction alone tells them
            // apart.
            setVolumeFraction(1.0f);
            setBoostDegree(boost);
            // Must run after setBoostDegree, because it reads the percent that call just stored to
            // decide whether to start and bind the service.
            refreshVolume();
            callback.onApply();
            return;
        }
        showAlertDialog(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The flag is stored before the preset is applied, so every later preset 3 or 4
                // takes the direct branch above.
                PreferenceHelper.putBoolean(PlayerController.this.context, "volume_warning_appeared", true);
                PlayerController.this.setVolumeFraction(1.0f);
                PlayerController.this.setBoostDegree(boost);
                PlayerController.this.refreshVolume();
                callback.onApply();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // If the dismiss follows an OK click, onApply has already run, so onSync is
                // skipped.
                if (((VolumeAlertDialog) dialogInterface).okClicked) {
                    return;
                }
                callback.onSync();
            }
        });
    }

    /**
     * Shows a new VolumeAlertDialog each call. The OK listener is attached before show and the
     * dismiss listener after it.
     */
    private void showAlertDialog(View.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        VolumeAlertDialog volumeAlertDialog = new VolumeAlertDialog(this.context);
        volumeAlertDialog.setContentText().setOnOkClickListener(onClickListener);
        volumeAlertDialog.show();
        volumeAlertDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Publishes the binder into the static volumeService. On connect the view model's boostDegree
     * is reset to the theme's start angle; the dial, which no binding feeds from it, keeps showing
     * the stored percent. Disconnect leaves volumeService unchanged.
     */
    public final class VolumeServiceConnection implements ServiceConnection {
        VolumeServiceConnection() {
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // asInterface wraps the binder for calls to the service. If it throws, the
                // exception is logged and volumeService keeps its previous value.
                PlayerController.volumeService = VolumeService.VolumeServiceStub.asInterface(iBinder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlayerController.this.viewModel.boostDegree.setValue(ThemeHelper.getStartDegree(PreferenceHelper.getInt(PlayerController.this.context, "theme_num")));
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * Clamps the level to 0..max before writing, then stores the truncated percent of the clamped
     * level. For example, 20 with a maximum of 15 writes 15 and stores 100, and 7 of 15 stores 46.
     */
    public final void setVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        }
        int maxVolume = getMaxVolume();
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        setVolume(volume, this.audioManager);
        int percent = (int) ((float) volume / maxVolume * 100.0f);
        this.viewModel.volumePercent.setValue(percent);
        PreferenceHelper.putInt(this.context, "volume_value", percent);
    }

    /**
     * Unlike setVolume(int), this does not clamp, and the stored percent comes from the fraction,
     * not the written level. For example, 0.6 with a maximum of 15 writes 9 and stores 60.
     */
    public final void setVolumeFraction(float fraction) {
        int volume = (int) (getMaxVolume() * fraction);
        int percent = (int) (fraction * 100.0f);
        this.viewModel.volumePercent.setValue(percent);
        setVolume(volume, this.audioManager);
        PreferenceHelper.putInt(this.context, "volume_value", percent);
    }

    /**
     * Restores the level from the stored percent, rounded, e.g. 46% of 15 → 7; false mutes.
     * volumePercent must already hold a value.
     */
    public final void setEnabled(boolean enable) {
        // Muting leaves volumePercent and the stored percent untouched, so a later true restores
        // the same level.
        setVolume(enable ? Math.round(this.viewModel.volumePercent.getValue() * getMaxVolume() / 100f) : 0, this.audioManager);
    }

    /**
     * Returns -1 as a marker when no AudioManager is known yet, so callers must check before using
     * it as a level.
     */
    public final int getVolume() {
        if (this.audioManager != null) {
            return this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    /**
     * Synchronized, so overlapping calls cannot create two intents or bind twice. A positive
     * stored boost percent starts the service in the foreground on every call, shows the boost
     * notification and binds once. Zero or a negative value only stops the boost.
     */
    public final synchronized void refreshVolume() {
        float percent = PreferenceHelper.getFloat(this.activity, "boost_degree_percent");
        if (percent > 0.0f) {
            if (this.serviceIntent == null) {
                this.serviceIntent = new Intent(this.activity, ExtraVolumeService.class);
            }
            ContextCompat.startForegroundService(this.activity, this.serviceIntent);
            if (percent == 0.0f) {
                stopVolumeService();
            } else {
                // Truncates and raises a tiny boost to 1, so 60.0 shows "160%" and 0.4 shows
                // "101%".
                int wholePercent = (int) percent;
                if (wholePercent <= 0) {
                    wholePercent = 1;
                }
                NotificationHelper.show(this.context, this.activity.getString(R.string.app_name), this.activity.getString(R.string.boost_volume) + " " + (wholePercent + 100) + "%");
            }
            // One connection, bound once: later calls reuse it and onDestroy unbinds it.
            if (this.connection == null) {
                this.connection = new VolumeServiceConnection();
            }
            try {
                if (!this.bound) {
                    // bound records whether the bind was accepted.
                    this.bound = this.activity.bindService(this.serviceIntent, this.connection, Context.BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stopVolumeService();
        }
    }

    /**
     * Only the first and third preset 4 requests of this controller, while the user has not rated
     * and theme 0 is active, ask for a rating first. Every other request goes straight to the ad
     * gate.
     */
    public final void setPreset(final int preset, final PresetCallback callback) {
        if (preset == 4) {
            // Only preset 4 requests are counted, so other presets never move the rating schedule.
            this.clickCount++;
        }
        boolean askForRating = !RateDialogHelper.hasRated(this.activity) && preset == 4 && (this.clickCount == 1 || this.clickCount == 3);
        if (askForRating && this.themeNum == 0) {
            RateDialogHelper.Callback rateCallback = new RateDialogHelper.Callback() {
                @Override
                public final void onRated() {
                    // Rating marks has_rated and applies the preset directly, skipping the ad gate
                    // for this request.
                    PreferenceHelper.putBoolean(PlayerController.this.context, "has_rated", true);
                    Analytics.logEvent(PlayerController.this.context, "rate_dialog", "rate_click");
                    PlayerController.this.applyPreset(preset, callback);
                }

                @Override
                public final void onDismissed() {
                    Analytics.logEvent(PlayerController.this.context, "rate_dialog", "not_rate_click");
                    // Declining the rating still goes through the ad gate, so an ad may follow the
                    // rating dialog.
                    PlayerController.this.applyPresetWithAd(preset, callback);
                }
            };
            // When the dialog can't show (offline or already rated) the preset applies as on
            // other clicks.
            if (!RateDialogHelper.showRateDialog(this.activity, rateCallback)) {
                applyPresetWithAd(preset, callback);
            }
        } else {
            applyPresetWithAd(preset, callback);
        }
    }

    /**
     * Falls back to 15 until an AudioManager is known, so percents and fractions can still be
     * computed.
     */
    public final int getMaxVolume() {
        if (this.audioManager != null) {
            return this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 15;
    }

    /**
     * Writes the level unchanged. Range checks are left to the callers, and a null manager makes
     * this do nothing.
     */
    public static void setVolume(int volume, AudioManager audioManager) {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 128);
        }
    }

    /**
     * Each receiver is added to the list before it is registered. If any step throws, the rest are
     * skipped and the list returned holds only what was added up to then.
     */
    public static ArrayList<BroadcastReceiver> registerReceivers(Context context) {
        ArrayList<BroadcastReceiver> arrayList = new ArrayList<>();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION");
            intentFilter.addAction("android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
            // The same shared instance is returned on every call, so repeated calls register one
            // object more than once.
            EffectControlReceiver effectReceiver = EffectControlReceiver.getInstance();
            arrayList.add(effectReceiver);
            context.registerReceiver(effectReceiver, intentFilter);
            // A context that implements the listener interface joins the notifier's listener list.
            // This entry is not part of the returned list, so it has to be removed on its own.
            if (context instanceof PlayerInfoNotifier.Listener) {
                PlayerInfoNotifier notifier = PlayerInfoNotifier.getInstance();
                PlayerInfoNotifier.Listener listener = (PlayerInfoNotifier.Listener) context;
                notifier.listeners.add(listener);
            }
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("com.android.music.metachanged");
            intentFilter2.addAction("com.android.music.playbackcomplete");
            AndroidMusicReceiver androidMusicReceiver = new AndroidMusicReceiver();
            arrayList.add(androidMusicReceiver);
            context.registerReceiver(androidMusicReceiver, intentFilter2);
            IntentFilter intentFilter3 = new IntentFilter();
            intentFilter3.addAction("com.amazon.mp3.metachanged");
            intentFilter3.addAction("com.amazon.mp3.playstatechanged");
            AmazonReceiver amazonReceiver = new AmazonReceiver();
            arrayList.add(amazonReceiver);
            context.registerReceiver(amazonReceiver, intentFilter3);
            IntentFilter intentFilter4 = new IntentFilter();
            intentFilter4.addAction("com.android.mediacenter.metachanged");
            intentFilter4.addAction("com.android.mediacenter.playbackcomplete");
            HuaweiReceiver huaweiReceiver = new HuaweiReceiver();
            arrayList.add(huaweiReceiver);
            context.registerReceiver(huaweiReceiver, intentFilter4);
            IntentFilter intentFilter5 = new IntentFilter();
            intentFilter5.addAction("com.htc.music.metachanged");
            intentFilter5.addAction("com.htc.music.playbackcomplete");
            HTCReceiver hTCReceiver = new HTCReceiver();
            arrayList.add(hTCReceiver);
            context.registerReceiver(hTCReceiver, intentFilter5);
            IntentFilter intentFilter6 = new IntentFilter();
            intentFilter6.addAction("com.miui.player.metachanged");
            intentFilter6.addAction("com.miui.player.playbackcomplete");
            MIUIReceiver mIUIReceiver = new MIUIReceiver();
            arrayList.add(mIUIReceiver);
            context.registerReceiver(mIUIReceiver, intentFilter6);
            IntentFilter intentFilter7 = new IntentFilter();
            intentFilter7.addAction("com.jrtstudio.music.metachanged");
            intentFilter7.addAction("com.jrtstudio.music.playbackcomplete");
            intentFilter7.addAction("com.jrtstudio.AnotherMusicPlayer.metachanged");
            intentFilter7.addAction("com.jrtstudio.AnotherMusicPlayer.playbackcomplete");
            JrtStudioReceiver jrtStudioReceiver = new JrtStudioReceiver();
            arrayList.add(jrtStudioReceiver);
            context.registerReceiver(jrtStudioReceiver, intentFilter7);
            IntentFilter intentFilter8 = new IntentFilter();
            intentFilter8.addAction("com.lge.music.metachanged");
            intentFilter8.addAction("com.lge.music.endofplayback");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY_PAUSE");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PAUSE");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_CLOSE");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_NEXT");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_STOP");
            intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PRE");
            LGReceiver lGReceiver = new LGReceiver();
            arrayList.add(lGReceiver);
            context.registerReceiver(lGReceiver, intentFilter8);
            IntentFilter intentFilter9 = new IntentFilter();
            intentFilter9.addAction("com.real.IMP.metachanged");
            intentFilter9.addAction("com.real.IMP.playbackcomplete");
            MyTMusicReceiver myTMusicReceiver = new MyTMusicReceiver();
            arrayList.add(myTMusicReceiver);
            context.registerReceiver(myTMusicReceiver, intentFilter9);
            IntentFilter intentFilter10 = new IntentFilter();
            intentFilter10.addAction("com.sonyericsson.music.TRACK_COMPLETED");
            intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED");
            intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED");
            intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED");
            WalkmanReceiver walkmanReceiver = new WalkmanReceiver();
            arrayList.add(walkmanReceiver);
            context.registerReceiver(walkmanReceiver, intentFilter10);
            IntentFilter intentFilter11 = new IntentFilter();
            // These two actions are the same as in AndroidMusicReceiver's filter, so both
            // receivers get those broadcasts.
            intentFilter11.addAction("com.android.music.metachanged");
            intentFilter11.addAction("com.android.music.playbackcomplete");
            PowerAmpReceiver powerAmpReceiver = new PowerAmpReceiver();
            arrayList.add(powerAmpReceiver);
            context.registerReceiver(powerAmpReceiver, intentFilter11);
            IntentFilter intentFilter12 = new IntentFilter();
            intentFilter12.addAction("com.spotify.mobile.android.metadatachanged");
            intentFilter12.addAction("com.spotify.mobile.android.playbackstatechanged");
            intentFilter12.addAction("com.spotify.mobile.android.playbackcomplete");
            intentFilter12.addAction("com.spotify.music.metadatachanged");
            intentFilter12.addAction("com.spotify.music.playbackstatechanged");
            intentFilter12.addAction("com.spotify.music.playbackcomplete");
            SpotifyReceiver spotifyReceiver = new SpotifyReceiver();
            arrayList.add(spotifyReceiver);
            context.registerReceiver(spotifyReceiver, intentFilter12);
            IntentFilter intentFilter13 = new IntentFilter();
            intentFilter13.addAction("com.musixmatch.android.lyrify.metachanged");
            intentFilter13.addAction("com.musixmatch.android.lyrify.playbackcomplete");
            MusixmatchReceiver musixmatchReceiver = new MusixmatchReceiver();
            arrayList.add(musixmatchReceiver);
            context.registerReceiver(musixmatchReceiver, intentFilter13);
            IntentFilter intentFilter14 = new IntentFilter();
            intentFilter14.addAction("com.tbig.playerprotrial.metachanged");
            intentFilter14.addAction("com.tbig.playerprotrial.playbackcomplete");
            PlayerProReceiver playerProReceiver = new PlayerProReceiver();
            arrayList.add(playerProReceiver);
            context.registerReceiver(playerProReceiver, intentFilter14);
            IntentFilter intentFilter15 = new IntentFilter();
            intentFilter15.addAction("com.samsung.sec.android.metachanged");
            intentFilter15.addAction("com.samsung.sec.android.playbackcomplete");
            intentFilter15.addAction("com.samsung.sec.android.MusicPlayer.playbackcomplete");
            intentFilter15.addAction("com.samsung.music.metachanged");
            intentFilter15.addAction("com.samsung.music.playbackcomplete");
            intentFilter15.addAction("com.samsung.sec.metachanged");
            intentFilter15.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
            intentFilter15.addAction("com.samsung.sec.playbackcomplete");
            intentFilter15.addAction("com.samsung.MusicPlayer.metachanged");
            intentFilter15.addAction("com.samsung.MusicPlayer.playbackcomplete");
            SamsungReceiver samsungReceiver = new SamsungReceiver();
            arrayList.add(samsungReceiver);
            context.registerReceiver(samsungReceiver, intentFilter15);
            IntentFilter intentFilter16 = new IntentFilter();
            intentFilter16.addAction("com.rdio.android.metachanged");
            RdioMusicReceiver rdioMusicReceiver = new RdioMusicReceiver();
            arrayList.add(rdioMusicReceiver);
            context.registerReceiver(rdioMusicReceiver, intentFilter16);
            IntentFilter intentFilter17 = new IntentFilter();
            intentFilter17.addAction("net.user4821.android.scrobbler.action.MUSIC_STATUS");
            ScrobbleDroidReceiver scrobbleDroidReceiver = new ScrobbleDroidReceiver();
            arrayList.add(scrobbleDroidReceiver);
            context.registerReceiver(scrobbleDroidReceiver, intentFilter17);
            IntentFilter intentFilter18 = new IntentFilter();
            intentFilter18.addAction("com.sonyericsson.music.playbackcomplete");
            intentFilter18.addAction("com.sonyericsson.music.metachanged");
            intentFilter18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PLAY");
            intentFilter18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PAUSE");
            SEMCReceiver sEMCReceiver = new SEMCReceiver();
            arrayList.add(sEMCReceiver);
            context.registerReceiver(sEMCReceiver, intentFilter18);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers keep this list to unregister the receivers later.
        return arrayList;
    }
}
