package unnamed;

import java.util.Map;

/**
 * The shared empty map: Kotlin's, as NoEntries holds it.
 */
public final class EmptyMap {
    public static final Map INSTANCE = NoEntries.INSTANCE;

    private EmptyMap() {
    }
}
