/*
 * Formats a tag, a method name and up to four values into one line for android.util.Log. The
 * top-level methods write only when DebugConfig.isEnabled() is true, while the nested LogFormatter
 * writes the same text with no check. Shorter overloads chain into the four-value form and fill in
 * the missing values.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    public static void logDebugDetailed(String tag, String method, Object p1, Object p2, Object p3, Object p4) {
        if (DebugConfig.isEnabled()) {
            // Values go through string concatenation, so null prints as null; tag Net, method load
            // and values 1, 2, 3, 4 give "Net# load(), 1 2 3 4".
            String text = tag + "# " + method + "(), " + p1 + " " + p2 + " " + p3 + " " + p4;
            Log.d(tag, text);
        }
    }

    public static class LogFormatter {
        public static void formatDetailed(String tag, String method, Object p1, Object p2, Object p3, Object p4) {
            String text = tag + "# " + method + "(), " + p1 + " " + p2 + " " + p3 + " " + p4;
            Log.d(tag, text);
        }

        /**
         * Same text as logError, but it logs at error priority whatever the debug flag says.
         */
        public static void errorText(String tag, String method, Object msg, Throwable e) {
            String text = tag + " " + method + " " + msg;
            Log.e(tag, text, e);
        }

        public static void format(String tag, String method, Object p1, Object p2, Object p3) {
            formatDetailed(tag, method, p1, p2, p3, "");
        }
    }

    public static void logDebug(String tag, String method, Object p1, Object p2, Object p3) {
        logDebugDetailed(tag, method, p1, p2, p3, "");
    }

    /**
     * logMessage calls logInfo, which calls logDebug, which calls logDebugDetailed, so every level
     * checks the same flag and writes at debug priority, not info.
     */
    public static void logInfo(String tag, String method, Object p1, Object p2) {
        logDebug(tag, method, p1, p2, "");
    }

    public static void logMessage(String tag, String method, Object p1) {
        logInfo(tag, method, p1, "");
    }

    public static void logError(String tag, String method, Object msg, Throwable e) {
        if (DebugConfig.isEnabled()) {
            String text = tag + " " + method + " " + msg;
            Log.e(tag, text, e);
        }
    }
}
