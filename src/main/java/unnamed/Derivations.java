package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Compose's derivedStateOf.
 */
public final class Derivations {
    private Derivations() {
    }

    public static State derive(Function0 source, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.derivedStateOf(policy, source);
    }
}
