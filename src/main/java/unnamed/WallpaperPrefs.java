/*
 * Reads and writes the wallpaper SDK's settings in one private SharedPreferences file, which
 * prefs(Context) looks up on each call. Every setter ends with apply(), so the value is in memory
 * at once and reaches disk in the background, and a getter called right after sees it. When a key
 * is missing, each getter falls back to a default: off for the audio, mute, video-active and
 * service flags, on for live playback, zero for the index, interval and switch time, and null for
 * both paths. setPlaylistIndex is the only writer of the last-switch time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The wallpaper SDK's stored settings. Every call takes the Context last. */
public final class WallpaperPrefs {
    private static final String NAME = "wallpaper_sdk";
    /**
     * The only public key; the other keys are reached only through this class's methods.
     */
    public static final String KEY_LIVE_ENABLED = "live_enabled";
    private static final String KEY_CURRENT_PATH = "current_path";
    /**
     * Backs both setPendingPath and getSavedPath.
     */
    private static final String KEY_SAVED_PATH = "saved_path";
    private static final String KEY_AUDIO = "audio_enabled";
    private static final String KEY_MUTED = "muted";
    private static final String KEY_PLAYLIST_INDEX = "playlist_index";
    private static final String KEY_LAST_SWITCH = "last_switch_time";
    private static final String KEY_INTERVAL = "interval_millis";
    private static final String KEY_ACTIVE = "video_active";
    private static final String KEY_SERVICE_RUNNING = "service_running";

    private WallpaperPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app, and the platform returns the same instance for
        // the same name, so calling this on every access is cheap.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setCurrentPath(String path, Context context) {
        prefs(context).edit().putString(KEY_CURRENT_PATH, path).apply();
    }

    public static String getCurrentPath(Context context) {
        // Null until setCurrentPath has stored a path.
        return prefs(context).getString(KEY_CURRENT_PATH, null);
    }

    /** The path chosen to be set as wallpaper, read back by {@link #getSavedPath}. */
    public static void setPendingPath(String path, Context context) {
        prefs(context).edit().putString(KEY_SAVED_PATH, path).apply();
    }

    public static String getSavedPath(Context context) {
        return prefs(context).getString(KEY_SAVED_PATH, null);
    }

    /** Whether the video plays with sound; the same setting as {@link #setAudioEnabled}. */
    public static void setSoundOption(boolean withAudio, Context context) {
        setAudioEnabled(withAudio, context);
    }

    public static void setAudioEnabled(boolean audioEnabled, Context context) {
        prefs(context).edit().putBoolean(KEY_AUDIO, audioEnabled).apply();
    }

    public static boolean isAudioEnabled(Context context) {
        // False until audio is enabled, so sound starts off.
        return prefs(context).getBoolean(KEY_AUDIO, false);
    }

    public static void setMuted(boolean muted, Context context) {
        prefs(context).edit().putBoolean(KEY_MUTED, muted).apply();
    }

    public static boolean isMuted(Context context) {
        return prefs(context).getBoolean(KEY_MUTED, false);
    }

    /** The live-wallpaper switch, on until it is switched off. */
    public static void setLiveWallpaperEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_LIVE_ENABLED, enabled).apply();
    }

    public static boolean isPlaybackEnabled(Context context) {
        // Reads the key that setLiveWallpaperEnabled writes; a missing key counts as enabled.
        return prefs(context).getBoolean(KEY_LIVE_ENABLED, true);
    }

    public static boolean isAvailable(Context context) {
        // Gives the same answer as isPlaybackEnabled and checks no other condition.
        return isPlaybackEnabled(context);
    }

    /** Stores the playlist entry switched to, and the time of that switch. */
    public static void setPlaylistIndex(int index, Context context) {
        // The index and the timestamp go through one editor and are applied together, so storing
        // index 3 also records the current wall-clock millis that getLastSwitchTime returns.
        prefs(context).edit().putInt(KEY_PLAYLIST_INDEX, index)
                .putLong(KEY_LAST_SWITCH, System.currentTimeMillis()).apply();
    }

    public static int getPlaylistIndex(Context context) {
        // Returns 0 before any switch, the same value a stored first entry gives, so a caller
        // cannot tell the two apart from this getter alone.
        return prefs(context).getInt(KEY_PLAYLIST_INDEX, 0);
    }

    public static long getLastSwitchTime(Context context) {
        // 0L means no switch was ever stored through setPlaylistIndex.
        return prefs(context).getLong(KEY_LAST_SWITCH, 0L);
    }

    public static void setIntervalMillis(long intervalMillis, Context context) {
        prefs(context).edit().putLong(KEY_INTERVAL, intervalMillis).apply();
    }

    public static long getIntervalMillis(Context context) {
        // Returns 0L when no interval was stored.
        return prefs(context).getLong(KEY_INTERVAL, 0L);
    }

    /** Written by VideoWallpaperService: whether the wallpaper's video is playing. */
    public static void setVideoWallpaperActive(boolean active, Context context) {
        prefs(context).edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    public static boolean isVideoWallpaperActive(Context context) {
        return prefs(context).getBoolean(KEY_ACTIVE, false);
    }

    /** Written by VideoWallpaperService: whether it runs. */
    public static void setServiceRunning(boolean running, Context context) {
        prefs(context).edit().putBoolean(KEY_SERVICE_RUNNING, running).apply();
    }

    public static boolean isServiceRunning(Context context) {
        return prefs(context).getBoolean(KEY_SERVICE_RUNNING, false);
    }
}
