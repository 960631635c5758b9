package unnamed;

import android.util.Log;

/**
 * Whether a tag logs at a level.
 */
public final class LogChecks {
    private LogChecks() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
