/*
 * A base class that pairs an immutable name with an int value for its subclasses.
 */
package unnamed;

/**
 * An int value with a name.
 */
public abstract class NamedValue {
    public final String name;
    public final int value;

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
