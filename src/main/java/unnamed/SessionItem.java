/*
 * Pairs a video's content uri with its display name.
 */
package unnamed;

import android.net.Uri;

/**
 * A finished video of the app, as the repository lists it.
 */
public final class SessionItem {
    /**
     * Built from the MediaStore row id.
     */
    public final Uri uri;
    public final String name;

    public SessionItem(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
