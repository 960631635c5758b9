/*
 * A NamedValue subtype with no extra state; it passes name and value to the parent.
 */
package unnamed;

public final class TaggedBoundary extends NamedValue {
    public TaggedBoundary(String name, int value) {
        super(name, value);
    }
}
