/*
 * Ties together where sessions are stored, a scope for background work and a state flow of
 * recording progress.
 */
package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's recording sessions: their folders, the scope their clean-up runs in, and the
 * recording state that the recorder publishes to updates.
 */
public final class SessionStore {
    public final SessionPaths paths;
    public final CoroutineScope scope;
    /**
     * Starts at the shared IDLE instance, so collectors see idle before any recording begins.
     */
    public final MutableStateFlow<RecordingState> updates = StateFlowKt.MutableStateFlow(RecordingState.IDLE);

    public SessionStore(File root, CoroutineScope scope) {
        this.paths = new SessionPaths(root);
        this.scope = scope;
    }
}
