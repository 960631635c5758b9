/*
 * A plain mutable int box, read through intValue, with no synchronisation.
 */
package unnamed;

/**
 * An int value that its owner updates.
 */
public final class IntState {
    public int value;

    public int intValue() {
        return this.value;
    }
}
