/*
 * Base of slot-table edit operations. Each subclass fixes how many int, object and slot arguments
 * it reads, and render receives those arguments with the sink, editor, applier and tracker.
 */
package unnamed;

/**
 * A slot-table edit that takes the given numbers of ints, objects and slots.
 */
public abstract class EditOperation {
    public final int intCount;
    public final int objectCount;
    public final int slotCount;

    public EditOperation(int intCount, int objectCount, int slotCount) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.slotCount = slotCount;
    }

    public abstract void render(OperationArgs args, CommandSink sink, SlotEditor editor, NodeApplier applier, LifecycleTracker tracker);
}
