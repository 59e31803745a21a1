/*
 * Plays the stored current video on a loop in a VideoView. When the set button is clicked, it
 * switches the live wallpaper on, makes each running wallpaper engine reload, hands this activity
 * to the caller's callback and finishes with RESULT_OK. startForResult keeps that callback in a
 * static field between the launch and the click.
 */
package com.obraren.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.R;

import unnamed.WallpaperController;
import unnamed.WallpaperPrefs;

/** Shows the current video with a button that sets it as the wallpaper. */
public class DynamicWallpaperPreviewActivity extends Activity {
    /** The caller's callback; an Intent cannot carry it. */
    private static WallpaperController.WallpaperCallback pendingCallback;

    public static void startForResult(Fragment fragment, int requestCode, WallpaperController.WallpaperCallback callback) {
        // Only one callback is held at a time, so a second startForResult before the click
        // replaces the first.
        pendingCallback = callback;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setVideoPath(WallpaperPrefs.getCurrentPath(this));
        videoView.start();
        findViewById(R.id.btn_set).setOnClickListener(v -> setWallpaper());
    }

    private void setWallpaper() {
        WallpaperPrefs.setLiveWallpaperEnabled(true, this);
        VideoWallpaperService.reload(this);
        // Taking the callback and clearing the field before calling it means each callback runs at
        // most once and is not held after this activity finishes.
        WallpaperController.WallpaperCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onReady(this);
        }
        setResult(RESULT_OK);
        finish();
    }
}
