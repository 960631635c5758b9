/*
 * Subclasses fix their slot counts and mode at construction and do their work in run. run receives
 * everything from the caller: context, command sink, node tree, change list and effects.
 */
package unnamed;

/**
 * One step of applying a composition's changes; it declares how many int and object slots it
 * takes.
 */
public abstract class Phase {
    public final int intCount;
    public final int objectCount;
    public final int mode;

    public Phase(int intCount, int objectCount, int mode) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.mode = mode;
    }

    public abstract void run(PhaseContext context, CommandSink sink, NodeTree tree, ChangeList changes, PhaseEffects effects);
}
