/*
 * Holds the saved-sessions screen's state flow, along with the repository and store it reads from.
 */
package unnamed;

import java.util.Collections;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The saved-sessions screen's model: it loads the videos and sessions when made (ResumableLambda
 * body 13) in the scope it is given, where thumbnails are also read.
 */
public final class SessionListModel {
    /**
     * Starts with loading false and all collections empty.
     */
    public final MutableStateFlow<SessionListState> state = StateFlowKt.MutableStateFlow(new SessionListState(false, Collections.emptyList(), Collections.emptyMap(), Collections.emptyList()));
    public final SessionRepository repository;
    public final SessionStore store;
    public final CoroutineScope scope;

    public SessionListModel(SessionRepository repository, SessionStore store, CoroutineScope scope) {
        this.repository = repository;
        this.store = store;
        this.scope = scope;
        // The launch comes last, after every field is set, so the started block sees a fully
        // assigned model. Creating a model starts the load at once.
        Launcher.launch(scope, null, null, new ResumableLambda(this, null, 13), 3);
    }
}
