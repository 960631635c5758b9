/*
 * Lists finished videos by querying MediaStore through a content resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's finished videos in MediaStore (an app sees its own videos without a read permission).
 */
public final class SessionRepository {
    public final ContentResolver resolver;

    public SessionRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Newest first; empty when MediaStore answers nothing.
     */
    public List<SessionItem> query() {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<SessionItem> items = new ArrayList<>();
        // The projection order fixes the column indexes read below: 0 is _ID and 1 is
        // DISPLAY_NAME. Rows come sorted by DATE_ADDED, newest first. Try-with-resources closes
        // the cursor and skips the close when the cursor is null.
        try (Cursor cursor = this.resolver.query(videos, new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Each uri is the collection uri with the row id appended.
                items.add(new SessionItem(ContentUris.withAppendedId(videos, cursor.getLong(0)), cursor.getString(1)));
            }
        }
        return items;
    }
}
