/*
 * A factory contract: createNode builds a node, and updateNode refreshes an existing node from
 * this element.
 */
package unnamed;

/**
 * A modifier element: makes its node and updates it when the element changes.
 */
public abstract class NodeElement {
    public abstract ElementNode createNode();

    public abstract void updateNode(ElementNode node);
}
