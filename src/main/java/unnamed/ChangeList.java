package unnamed;

import java.util.ArrayList;

/**
 * Pending node changes, each applied to a node tree in order.
 */
public final class ChangeList {
    public final ArrayList<Callback> changes = new ArrayList<>();
}
