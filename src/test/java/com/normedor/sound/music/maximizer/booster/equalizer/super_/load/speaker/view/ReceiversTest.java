/*
 * Tests of each player receiver family's parseNowPlaying: which extras give the play state,
 * artist, title and album id, and which package each reports. They also cover the onReceive path
 * that writes PlayerSessionStore and tells PlayerInfoNotifier listeners, the routing of the
 * filters set up by PlayerController.registerReceivers, and EffectControlReceiver's session record
 * with its backup. The store is a singleton cleared before each test. Parses within one test share
 * it, so an earlier broadcast can set the play state a later one reports, as the Amazon, Spotify
 * and Walkman cases show.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.os.Looper;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.AmazonReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.AndroidMusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.HTCReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.HuaweiReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.JrtStudioReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.LGReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.PowerAmpReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.RdioMusicReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.SpotifyReceiver;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.receiver.WalkmanReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The player receivers' parsing rules and the session store they write. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared singleton store, emptied before every test so stored play state from one test
     * cannot decide another.
     */
    private PlayerSessionStore store;

    @Before
    public void clearStore() {
        store = PlayerSessionStore.getInstance(app);
        store.prefs.edit().clear().commit();
    }

    /**
     * Takes alternating key and value arguments and picks the typed put by the value's class; any
     * other value is cast to String. For example, extras("playing", true, "albumId", 7L) holds a
     * boolean and a long. An odd count fails with an index error.
     */
    private static Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Boolean) {
                bundle.putBoolean((String) pairs[i], (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong((String) pairs[i], (Long) value);
            } else {
                bundle.putString((String) pairs[i], (String) value);
            }
        }
        return bundle;
    }

    private PlaybackState parse(MusicReceiver receiver, String action, Object... pairs) {
        // parseNowPlaying is called without onReceive, so the receiver's context is set by hand
        // first.
        receiver.context = app;
        return receiver.parseNowPlaying(action, extras(pairs));
    }

    @Test
    public void eachFamilyReadsItsOwnKeys() {
        PlaybackState lg = parse(new LGReceiver(), "com.lge.music.metachanged", "playing", true, "artist", "A", "track", "T", "albumId", 7L);
        assertTrue(lg.playing);
        assertEquals(7L, lg.track.albumId);
        // The LG receiver reports the LG music package for its own action.
        assertEquals("com.lge.music", lg.packageName);

        // Huawei reads "isPlaying", so the same value under "playing" leaves it not playing.
        assertTrue(parse(new HuaweiReceiver(), "x", "isPlaying", true, "track", "T").playing);
        assertFalse(parse(new HuaweiReceiver(), "x", "playing", true, "track", "T").playing);
        // HTC uses the all-lowercase "isplaying", and Jrt Studio spells its album key "albumID".
        assertTrue(parse(new HTCReceiver(), "x", "isplaying", true, "track", "T").playing);
        assertEquals(9L, parse(new JrtStudioReceiver(), "x", "albumID", 9L, "track", "T").track.albumId);
        // Rdio always reports its own package, whatever the "app" extra says.
        assertEquals("com.rdio.android", parse(new RdioMusicReceiver(), "x", "isPlaying", true, "track", "T", "app", "other").packageName);

        // Amazon's extras carry its package as a prefix on every key.
        PlaybackState amazon = parse(new AmazonReceiver(), "com.amazon.mp3.metachanged",
                "com.amazon.mp3.artist", "A", "com.amazon.mp3.track", "T", "com.amazon.mp3.albumId", 3L);
        assertEquals("A", amazon.track.artist);
        assertEquals("T", amazon.track.title);
        assertEquals(3L, amazon.track.albumId);

        // Meizu's player reports an int state (3 = playing); the "app" extra names the source
        PlaybackState meizu = parse(new AndroidMusicReceiver(), "com.android.music.metachanged",
                "android.media.extra.PACKAGE_NAME", "com.meizu.media.music", "playstate", 3, "playing", false, "track", "T", "app", "com.meizu.media.music");
        assertTrue(meizu.playing);
        assertEquals("com.meizu.media.music", meizu.packageName);
        // Without the Meizu package, playstate 3 is ignored, playing is false, and the package
        // falls back to the stock player's.
        PlaybackState plain = parse(new AndroidMusicReceiver(), "com.android.music.metachanged", "playstate", 3, "track", "T");
        assertFalse(plain.playing);
        assertEquals("com.android.music", plain.packageName);
    }

    @Test
    public void receivedBroadcastIsStoredAndToldAndKeepsTheLastTrack() {
        List<PlaybackState> told = new ArrayList<>();
        // Collects every state the notifier hands out, in order.
        PlayerInfoNotifier.Listener listener = told::add;
        // The notifier is a process-wide singleton, so the listener is removed in finally to keep
        // it from seeing later tests.
        PlayerInfoNotifier.getInstance().listeners.add(listener);
        try {
            AndroidMusicReceiver receiver = new AndroidMusicReceiver();
            receiver.onReceive(app, new Intent("com.android.music.metachanged").putExtra("artist", "A1").putExtra("track", "T1").putExtra("playing", true));
            // A completion broadcast without a track keeps the earlier track object itself, so
            // both notices hold the same instance.
            receiver.onReceive(app, new Intent("com.android.music.playbackcomplete").putExtra("playing", false));
            assertEquals(2, told.size());
            assertSame(told.get(0).track, told.get(1).track);
            PlaybackState stored = store.getPlayerInfo();
            assertEquals("T1", stored.track.title);
            assertEquals("A1", stored.track.artist);
            assertFalse(stored.playing);
            assertEquals("com.android.music", stored.packageName);
            // either artist or track alone replaces the track
            receiver.onReceive(app, new Intent("com.android.music.metachanged").putExtra("track", "T2"));
            assertEquals("T2", store.getPlayerInfo().track.title);
            // The artist from the earlier track does not carry over into the new one.
            assertNull(store.getPlayerInfo().track.artist);
        } finally {
            PlayerInfoNotifier.getInstance().listeners.remove(listener);
        }
    }

    @Test
    public void registeredFiltersReachTheirFamily() {
        // Registers every family's filter on the application and returns the receivers so they can
        // be unregistered.
        List<BroadcastReceiver> receivers = PlayerController.registerReceivers(app);
        app.sendBroadcast(new Intent("com.miui.player.metachanged").putExtra("track", "T").putExtra("playing", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.miui.player", store.getPlayerInfo().packageName);
        assertEquals("T", store.getPlayerInfo().track.title);
        // The Amazon play-state action reaches the Amazon receiver, and previous_playstate 3 reads
        // as not playing.
        app.sendBroadcast(new Intent("com.amazon.mp3.playstatechanged").putExtra("com.amazon.mp3.previous_playstate", 3));
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering comes before the assertions, so the receivers are removed even when one of
        // them fails.
        for (BroadcastReceiver receiver : receivers) {
            app.unregisterReceiver(receiver);
        }
        assertEquals("com.amazon.mp3", store.getPlayerInfo().packageName);
        assertFalse(store.getPlayerInfo().playing);
    }

    @Test
    public void powerAmpAnswersOnlyItsOwnSourceAndRestoresAMissingSession() {
        PowerAmpReceiver receiver = new PowerAmpReceiver();
        // A broadcast without PowerAmp's source extra is ignored and nothing is stored.
        receiver.onReceive(app, new Intent("com.android.music.metachanged").putExtra("track", "T").putExtra("playing", true));
        assertNull(store.getPlayerInfo());

        // A backed-up session, 5 for PowerAmp's package, is put under the old_ keys; a PowerAmp
        // broadcast then makes it the current session.
        store.prefs.edit().putInt("old_sessionId", 5).putString("old_sessionId_pkgName", "com.maxmpz.audioplayer").commit();
        PlaybackState state = parse(receiver, "com.android.music.metachanged", "com.maxmpz.audioplayer.source", "com.maxmpz.audioplayer", "track", "T", "playing", true);
        assertEquals("T", state.track.title);
        assertEquals(5, store.getPlayerSession());
        assertEquals("com.maxmpz.audioplayer", store.getSessionPackage());
    }

    @Test
    public void walkmanActionsSetThePlayState() {
        WalkmanReceiver receiver = new WalkmanReceiver();
        PlaybackState started = parse(receiver, "com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED",
                "ARTIST_NAME", "A", "TRACK_NAME", "T", "ALBUM_ID", 4);
        assertTrue(started.playing);
        assertEquals("A", started.track.artist);
        assertEquals(4L, started.track.albumId);
        assertFalse(parse(receiver, "com.sonyericsson.music.playbackcontrol.ACTION_PAUSED").playing);
        assertFalse(parse(receiver, "com.sonyericsson.music.TRACK_COMPLETED").playing);
        // a skip keeps the stored play state
        assertFalse(parse(receiver, "com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED").playing);
        store.prefs.edit().putString("player_pkg_name", "com.sonyericsson.music").putBoolean("player_state", true).commit();
        assertTrue(parse(receiver, "com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED").playing);
    }

    @Test
    public void amazonAndSpotifyKeepThePlayStateAcrossBroadcasts() {
        // The play-state broadcast is remembered between receivers: previous_playstate 2 makes the
        // next metadata broadcast report playing, and 3 makes it report not playing.
        parse(new AmazonReceiver(), "com.amazon.mp3.playstatechanged", "com.amazon.mp3.previous_playstate", 2);
        assertTrue(parse(new AmazonReceiver(), "com.amazon.mp3.metachanged", "com.amazon.mp3.track", "T").playing);
        parse(new AmazonReceiver(), "com.amazon.mp3.playstatechanged", "com.amazon.mp3.previous_playstate", 3);
        assertFalse(parse(new AmazonReceiver(), "com.amazon.mp3.metachanged", "com.amazon.mp3.track", "T").playing);

        parse(new SpotifyReceiver(), "com.spotify.music.playbackstatechanged", "playing", true);
        PlaybackState spotify = parse(new SpotifyReceiver(), "com.spotify.music.metadatachanged", "artist", "A", "track", "T", "albumId", 8L);
        assertTrue(spotify.playing);
        // Spotify ignores the album id extra, leaving it 0.
        assertEquals(0L, spotify.track.albumId);
        // Stored play state from the earlier Spotify broadcast carries over, so a metadata
        // broadcast with no state reports false after a false.
        parse(new SpotifyReceiver(), "com.spotify.music.playbackstatechanged", "playing", false);
        assertFalse(parse(new SpotifyReceiver(), "com.spotify.music.metadatachanged", "track", "T").playing);
    }

    @Test
    public void effectSessionIsRecordedBackedUpAndRestored() {
        // The receiver is a singleton; each broadcast writes straight into the shared store.
        EffectControlReceiver receiver = EffectControlReceiver.getInstance();
        receiver.onReceive(app, new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 42).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, "com.spotify.music"));
        assertEquals(42, store.getPlayerSession());
        assertEquals("com.spotify.music", store.getSessionPackage());
        // the session package wins over the player package
        store.prefs.edit().putString("player_pkg_name", "com.android.music").commit();
        assertEquals("com.spotify.music", store.getPlayerInfo().packageName);
        assertNull(store.getPlayerInfo().track);

        // Closing clears the current session to 0 and its package to null, while a backup is kept.
        receiver.onReceive(app, new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION));
        assertEquals(0, store.getPlayerSession());
        assertNull(store.getSessionPackage());
        // Restoring twice still gives 42 and the Spotify package, so a repeated restore does not
        // lose the backup.
        store.restoreSession();
        store.restoreSession();
        assertEquals(42, store.getPlayerSession());
        assertEquals("com.spotify.music", store.getSessionPackage());
    }
}
