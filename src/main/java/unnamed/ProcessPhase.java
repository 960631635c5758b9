/*
 * A singleton phase, created with zero counts and mode 3, whose run schedules an IndexedAction of
 * kind 6, carrying the change list and tree, at the tree's current cursor.
 */
package unnamed;

public final class ProcessPhase extends Phase {
    public static final ProcessPhase INSTANCE;

    public ProcessPhase(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }

    static {
        INSTANCE = new ProcessPhase(0, 0, 3);
    }

    @Override
    public final void run(PhaseContext context, CommandSink sink, NodeTree node, ChangeList nodeChanges, PhaseEffects effects) {
        node.schedule(node.cursor, new IndexedAction(6, nodeChanges, node));
    }
}
