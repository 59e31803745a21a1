package com.tools.base.utils;

import android.util.Log;

/** Stand-in for the analytics service (not rebuilt): each tracked event is only logged. */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static void track(String page, String event) {
        Log.i("TrackUtils", page + " " + event);
    }
}
