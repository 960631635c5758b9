package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds Kotlin's empty list.
 */
public final class NoItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private NoItems() {
    }
}
