/*
 * A mutable cursor plus two parallel lists, one of positions and one of scheduled actions.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A node tree's write cursor, and the actions scheduled at its positions, in the order given.
 */
public final class NodeTree {
    public int cursor;
    public final ArrayList<Integer> positions = new ArrayList<>();
    public final ArrayList<Function0> actions = new ArrayList<>();

    /**
     * Both lists grow together, so index i in positions belongs to index i in actions; duplicate
     * positions are kept.
     */
    public void schedule(int position, Function0 action) {
        this.positions.add(position);
        this.actions.add(action);
    }
}
