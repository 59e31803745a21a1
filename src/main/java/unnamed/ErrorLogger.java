/*
 * Writes warnings and info messages to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "DiskCache";

    private ErrorLogger() {
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
