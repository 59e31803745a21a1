/*
 * Declares a chain of launch handlers: each tries doLaunch with a context and a string, and holds
 * a next handler.
 */
package unnamed;

import android.content.Context;

public interface LaunchHandler {
    boolean doLaunch(Context context, String str);

    LaunchHandler getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandler launchHandler);
}
