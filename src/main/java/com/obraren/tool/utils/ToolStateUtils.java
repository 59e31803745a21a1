/*
 * Stores a process-wide crash flag written by setCrashEnabled; volatile keeps writes visible
 * across threads.
 */
package com.obraren.tool.utils;

public final class ToolStateUtils {
    private static volatile boolean crashEnabled;

    private ToolStateUtils() {
    }

    public static void setCrashEnabled(boolean enabled) {
        crashEnabled = enabled;
    }
}
