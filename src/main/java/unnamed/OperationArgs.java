/*
 * A varargs holder for an edit operation's objects; objectAt indexes the array directly, so a bad
 * index throws.
 */
package unnamed;

/**
 * The object arguments of an edit operation.
 */
public final class OperationArgs {
    public final Object[] objects;

    public OperationArgs(Object... objects) {
        this.objects = objects;
    }

    public Object objectAt(int index) {
        return this.objects[index];
    }
}
