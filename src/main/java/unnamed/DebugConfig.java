/*
 * Reports whether debugging is on by reading BuildInfo.debug on each call.
 */
package unnamed;

import com.obraren.tool.bucket.BuildInfo;

public final class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isEnabled() {
        return BuildInfo.debug;
    }
}
