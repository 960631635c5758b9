package unnamed;

import java.util.ArrayDeque;

/**
 * The items a PruningQueue holds, oldest first.
 */
public final class ItemDeque extends ArrayDeque<Object> {
}
