/*
 * A snapshot with final fields, replaced whole through copy rather than changed in place.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What the saved-sessions screen shows: the videos, their thumbnails and the sessions kept with
 * their frames.
 */
public final class SessionListState {
    public final boolean loading;
    public final List items;
    /**
     * Thumbnail bitmaps by video uri, filled in by ItemTask.
     */
    public final Map thumbnails;
    public final List sessions;

    public SessionListState(boolean loading, List items, Map thumbnails, List sessions) {
        this.loading = loading;
        this.items = items;
        this.thumbnails = thumbnails;
        this.sessions = sessions;
    }

    /**
     * A copy with the given fields; a set bit i of mask keeps the state's own field i instead.
     */
    public static SessionListState copy(SessionListState state, boolean loading, List items, Map thumbnails, List sessions, int mask) {
        // For example, mask 5 (bits 0 and 2) keeps loading and thumbnails from state and takes
        // items and sessions from the arguments. Mask 0 uses all the arguments, and mask 15
        // returns an equal copy.
        return new SessionListState((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.items : items, (mask & 4) != 0 ? state.thumbnails : thumbnails, (mask & 8) != 0 ? state.sessions : sessions);
    }
}
