/*
 * A callback invoked once for each element of the set it is handed to.
 */
package unnamed;

/**
 * Visits the elements of a set; the caller hands it in.
 */
public interface ElementVisitor {
    void visit(Object element);
}
