package com.obraren.wallpapersdk.service;

/** Implemented by the activity that asks the wallpaper SDK to set a wallpaper. */
public interface WallpaperHost {
    void onApplyWallpaper(boolean setAsWallpaper);
}
