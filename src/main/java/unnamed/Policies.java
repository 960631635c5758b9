package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's mutation policies; DEFAULT is structural equality.
 */
public final class Policies {
    public static final SnapshotMutationPolicy DEFAULT = SnapshotStateKt.structuralEqualityPolicy();

    private Policies() {
    }
}
