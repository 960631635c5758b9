package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds maps from entries, keeping their order.
 */
public final class Maps {
    private Maps() {
    }

    public static Map of(KeyValue... entries) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
