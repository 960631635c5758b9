/*
 * Holds one session's recorded settings and location as final fields.
 */
package unnamed;

import java.io.File;

/**
 * A recording session as its folder's session.json describes it.
 */
public final class SessionManifest {
    public final String id;
    /**
     * This is the folder that ScopedBlock deletes when a session is discarded.
     */
    public final File directory;
    public final long createdAt;
    public final int frameRate;
    public final int width;
    public final int height;
    public final boolean keepFrames;
    public final String pendingVideoUri;
    /**
     * Together with frameRate, this gives the video's length: 300 frames at 30 fps is 10 s.
     */
    public final int frameCount;

    public SessionManifest(String id, File directory, long createdAt, int frameRate, int width, int height, boolean keepFrames, String pendingVideoUri, int frameCount) {
        this.id = id;
        this.directory = directory;
        this.createdAt = createdAt;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.keepFrames = keepFrames;
        this.pendingVideoUri = pendingVideoUri;
        this.frameCount = frameCount;
    }
}
