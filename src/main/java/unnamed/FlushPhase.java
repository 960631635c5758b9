/*
 * A singleton phase, created with zero int and object counts and mode 3, whose run only clears the
 * command sink and ignores its other arguments.
 */
package unnamed;

public final class FlushPhase extends Phase {
    public static final FlushPhase INSTANCE;

    public FlushPhase(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }

    static {
        INSTANCE = new FlushPhase(0, 0, 3);
    }

    @Override
    public final void run(PhaseContext context, CommandSink sink, NodeTree tree, ChangeList changes, PhaseEffects effects) {
        sink.clear();
    }
}
