package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The camera backends by id; body 2 shuts them all down.
 */
public final class BackendRegistry {
    public final Map<String, BackendEntry> backends = new LinkedHashMap<>();
}
