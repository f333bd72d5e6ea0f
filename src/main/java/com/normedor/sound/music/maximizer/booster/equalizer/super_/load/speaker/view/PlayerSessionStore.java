/*
 * Persists the current media player's package, audio session id, play state and track details in a
 * private SharedPreferences file, and reads them back as a PlaybackState. backupSession and
 * restoreSession move the session package and id between the live keys and a set of old_ keys, so
 * a session can be set aside and put back later. Both write with commit, which blocks until the
 * values are stored.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.content.SharedPreferences;

public final class PlayerSessionStore {
    /**
     * Created from the Context passed on the first getInstance call; contexts passed later are
     * ignored.
     */
    private static PlayerSessionStore instance;
    public SharedPreferences prefs;

    private PlayerSessionStore(Context context) {
        this.prefs = context.getSharedPreferences("controler_center_preference", Context.MODE_PRIVATE);
    }

    public static PlayerSessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerSessionStore(context);
        }
        return instance;
    }

    public final void backupSession() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("old_sessionId_pkgName", this.prefs.getString("player_sessionid_pkg_name", null));
        edit.putInt("old_sessionId", this.prefs.getInt("player_session", 0));
        edit.putString("player_sessionid_pkg_name", null);
        edit.putInt("player_session", 0);
        edit.commit();
    }

    public final PlaybackState getPlayerInfo() {
        // With no player_pkg_name ever stored there is no known player, so null is returned.
        if (!this.prefs.contains("player_pkg_name")) {
            return null;
        }
        int sessionId = this.prefs.getInt("player_session", 0);
        String packageName = this.prefs.getString("player_sessionid_pkg_name", null);
        // The session's own package wins, and the plain player package is only the fallback.
        if (packageName == null) {
            packageName = this.prefs.getString("player_pkg_name", null);
        }
        boolean playing = this.prefs.getBoolean("player_state", false);
        String title = this.prefs.getString("track_title", null);
        String artist = this.prefs.getString("track_artist", null);
        long albumId = this.prefs.getLong("track_album_id", 0);
        TrackInfo trackInfo = null;
        // TrackInfo is built when at least one of title or artist is set; an album id alone yields
        // no TrackInfo.
        if (!(title == null && artist == null)) {
            trackInfo = new TrackInfo(albumId, artist, title);
        }
        return new PlaybackState(trackInfo, playing, packageName, sessionId);
    }

    public final int getPlayerSession() {
        return this.prefs.getInt("player_session", 0);
    }

    public final String getSessionPackage() {
        return this.prefs.getString("player_sessionid_pkg_name", null);
    }

    public final void restoreSession() {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Worked case: live (pkg, 5), then backup gives old (pkg, 5) and live (null, 0), then
        // restore gives live (pkg, 5). The old keys are left as they are, so restoring twice gives
        // the same values.
        edit.putString("player_sessionid_pkg_name", this.prefs.getString("old_sessionId_pkgName", null));
        edit.putInt("player_session", this.prefs.getInt("old_sessionId", 0));
        edit.commit();
    }
}
