package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Pending node changes, each applied to a node tree in order.
 */
public final class ChangeList {
    public final ArrayList<Function1> changes = new ArrayList<>();
}
