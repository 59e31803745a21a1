/*
 * Stores a process-wide crash flag written by setCrashEnabled; volatile keeps writes visible
 * across threads.
 */
package com.obraren.tool.utils;

public final class ToolConfigUtils {
    private static volatile boolean crashEnabled;

    private ToolConfigUtils() {
    }

    public static void setCrashEnabled(boolean enabled) {
        crashEnabled = enabled;
    }
}
