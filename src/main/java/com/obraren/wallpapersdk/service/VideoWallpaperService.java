/*
 * Live wallpaper service whose engines loop the video at the stored current path on the wallpaper
 * surface. Each engine belongs to the static ENGINES set from its onCreate to its onDestroy, so
 * reload and applySoundOption can reach it from outside the service. Each engine also listens to
 * the shared preferences, so changing the live-enabled key restarts its playback. play releases
 * any old player and starts a new one only when a surface, a path and playback permission are all
 * present. release always clears the video-active flag.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.WallpaperPrefs;

/** Live wallpaper that loops the video at the current path, while the live wallpaper is switched on. */
public class VideoWallpaperService extends WallpaperService {
    private static final String TAG = "VideoWallpaper";
    /**
     * CopyOnWriteArraySet lets reload and applySoundOption iterate while engines add or remove
     * themselves, without a ConcurrentModificationException.
     */
    private static final Set<VideoEngine> ENGINES = new CopyOnWriteArraySet<>();

    /** Makes each running engine play the current path again. */
    public static void reload(Context context) {
        for (VideoEngine engine : ENGINES) {
            engine.play();
        }
    }

    /** Applies the stored sound settings to each running engine. */
    public static void applySoundOption(Context context) {
        for (VideoEngine engine : ENGINES) {
            engine.applySound();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Records that the service is running; onDestroy clears this flag before calling super.
        WallpaperPrefs.setServiceRunning(true, this);
    }

    @Override
    public void onDestroy() {
        WallpaperPrefs.setServiceRunning(false, this);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Non-null only between onSurfaceCreated and onSurfaceDestroyed; play returns early
         * without it.
         */
        private SurfaceHolder holder;
        private MediaPlayer player;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            ENGINES.add(this);
            WallpaperPrefs.prefs(VideoWallpaperService.this).registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            holder = surfaceHolder;
            play();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Until play has built a player, or after a failed setup, visibility changes do
            // nothing and the active flag stays as release left it.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
            WallpaperPrefs.setVideoWallpaperActive(visible, VideoWallpaperService.this);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            // The holder is cleared first so that a later play, such as one triggered by a
            // preference change, finds no surface and returns early instead of drawing to a
            // destroyed one.
            holder = null;
            release();
            super.onSurfaceDestroyed(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            ENGINES.remove(this);
            WallpaperPrefs.prefs(VideoWallpaperService.this).unregisterOnSharedPreferenceChangeListener(this);
            release();
            super.onDestroy();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Only the live-enabled key restarts playback; every other key is ignored here.
            if (WallpaperPrefs.KEY_LIVE_ENABLED.equals(key)) {
                play();
            }
        }

        void play() {
            // Every call starts by dropping the current player, so a reload replaces playback
            // rather than running a second player.
            release();
            Context context = VideoWallpaperService.this;
            String path = WallpaperPrefs.getCurrentPath(context);
            // If any of the three is missing, the engine is left with no player and the active
            // flag false, as release just set it.
            if (holder == null || TextUtils.isEmpty(path) || !WallpaperPrefs.isPlaybackEnabled(context)) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                // Volume is applied before prepare, because applySound acts only once player is
                // non-null.
                applySound();
                player.prepare();
                player.start();
                WallpaperPrefs.setVideoWallpaperActive(true, context);
            } catch (Exception e) {
                Log.e(TAG, "cannot play " + path, e);
                release();
            }
        }

        void applySound() {
            if (player != null) {
                Context context = VideoWallpaperService.this;
                // Volume is 1 only when audio is enabled and not muted; otherwise it is 0, which
                // silences the video without stopping it.
                float volume = WallpaperPrefs.isAudioEnabled(context) && !WallpaperPrefs.isMuted(context) ? 1f : 0f;
                player.setVolume(volume, volume);
            }
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
            // The flag is cleared even when there was no player to release.
            WallpaperPrefs.setVideoWallpaperActive(false, VideoWallpaperService.this);
        }
    }
}
