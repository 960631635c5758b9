/*
 * Wraps one handle's drag state in a final field.
 */
package unnamed;

/**
 * One selection handle and its drag state.
 */
public final class SelectionHandle {
    public final HandleDragState state;

    public SelectionHandle(HandleDragState state) {
        this.state = state;
    }
}
