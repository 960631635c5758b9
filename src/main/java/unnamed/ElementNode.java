/*
 * Base of modifier nodes; node starts as the node itself, unattached, with no coordinator.
 */
package unnamed;

/**
 * A node of a modifier chain; the host attaches it and gives it its coordinator.
 */
public abstract class ElementNode {
    public ElementNode node = this;
    public boolean isAttached;
    public LayerCoordinator coordinator;
}
