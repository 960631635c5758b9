/*
 * Gathers Exif attributes as tag-to-string pairs before an image is written. setRotation turns a
 * rotation in degrees into the Exif orientation code and stores it under the orientation tag.
 */
package unnamed;

import android.media.ExifInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects Exif attributes, by tag name, for an image being written.
 */
public final class ExifBuilder {
    /**
     * Keyed by tag name, so setting the same tag twice keeps only the last value.
     */
    public final Map<String, String> attributes = new HashMap<>();

    // 0, 90, 180 and 270 degrees become Exif orientations 1, 6, 3 and 8; other values are undefined (0).
    public void setRotation(int degrees) {
        int orientation;
        switch (degrees) {
            case 0:
                orientation = ExifInterface.ORIENTATION_NORMAL;
                break;
            case 90:
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            // Only the four exact values match; -90 or 450 are not normalised and fall through to
            // undefined.
            default:
                orientation = ExifInterface.ORIENTATION_UNDEFINED;
        }
        // The code is stored as decimal text; for example, 90 degrees is stored as "6".
        this.attributes.put(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
    }
}
