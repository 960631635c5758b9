/*
 * Pending state that carries only an active flag and reports no bounds, since getBounds returns
 * null.
 */
package unnamed;

public final class EmptyState implements PendingState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final AlwaysTrueState getBounds() {
        return null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        // Prints Empty{Active} when active and Empty{New} otherwise.
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
