/*
 * A static helper that marks ActivityOptions as allowing a background activity start.
 */
package unnamed;

import android.app.ActivityOptions;

/**
 * Activity options for sending pending intents.
 */
public final class LaunchOptions {
    private LaunchOptions() {
    }

    // Lets the pending intent start its activity from the background (API 34 and above).
    public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
        // The setter returns the options object, so the result can be passed straight on to the
        // sender.
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
