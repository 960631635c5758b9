/*
 * Holds a boolean expanded flag in Compose mutable state with structural equality, so writing the
 * value it already holds does not notify readers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Whether something is expanded, as snapshot state, so that values derived from it follow it.
 */
public final class FlagSource {
    public final MutableState expanded;

    public FlagSource(boolean expanded) {
        this.expanded = SnapshotStateKt.mutableStateOf(expanded, SnapshotStateKt.structuralEqualityPolicy());
    }
}
