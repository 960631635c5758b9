/*
 * Starts Android's runtime permission request from the held activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Asks Android for runtime permissions through the activity's permission request.
 */
public final class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void request(String[] permissions) {
        // Request code 1 comes back in the activity's onRequestPermissionsResult. This call needs
        // API level 23 or higher.
        this.activity.requestPermissions(permissions, 1);
    }
}
