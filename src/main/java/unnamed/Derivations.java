package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Compose's derivedStateOf.
 */
public final class Derivations {
    private Derivations() {
    }

    public static State derive(StateSource source, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.derivedStateOf(policy, source);
    }
}
