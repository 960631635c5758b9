package unnamed;

import java.util.ArrayList;

/**
 * A node tree's write cursor, and the actions scheduled at its positions, in the order given.
 */
public final class NodeTree {
    public int cursor;
    public final ArrayList<Integer> positions = new ArrayList<>();
    public final ArrayList<Thunk> actions = new ArrayList<>();

    public void schedule(int position, Thunk action) {
        this.positions.add(position);
        this.actions.add(action);
    }
}
