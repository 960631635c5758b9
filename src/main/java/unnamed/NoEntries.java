package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Holds Kotlin's empty map.
 */
public final class NoEntries {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private NoEntries() {
    }
}
