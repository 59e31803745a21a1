package com.quavafen.wallpaper;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** Initialises ARouter, which the home's search navigates through. */
public class WallpaperApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any ARouter navigation; Application.onCreate runs before every
        // activity.
        ARouter.init(this);
    }
}
