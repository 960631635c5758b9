/*
 * An edit operation that moves a slot editor to the index of the anchor passed as its first object
 * argument.
 */
package unnamed;

public final class MoveToAnchor extends EditOperation {
    /**
     * Takes zero ints, one object (the anchor) and one slot.
     */
    public static final MoveToAnchor DEFAULT = new MoveToAnchor(0, 1, 1);

    public MoveToAnchor(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }

    @Override
    public final void render(OperationArgs args, CommandSink sink, SlotEditor editor, NodeApplier applier, LifecycleTracker tracker) {
        SlotAnchor anchor = (SlotAnchor) args.objectAt(0);
        // Throws NullPointerException when object 0 is null, before the editor moves.
        anchor.getClass();
        // indexOf turns the anchor into a position only when the operation runs, and moveTo then
        // jumps to that position.
        editor.moveTo(editor.indexOf(anchor));
    }
}
