/*
 * Wraps the root folder under which the session folders sit.
 */
package unnamed;

import java.io.File;

/**
 * Where the sessions live: one folder per session under root.
 */
public final class SessionPaths {
    public final File root;

    public SessionPaths(File root) {
        this.root = root;
    }
}
