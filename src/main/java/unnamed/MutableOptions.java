package unnamed;

import java.util.HashMap;

/**
 * Options that can still be changed, by key.
 */
public final class MutableOptions extends HashMap<Object, Object> {
}
