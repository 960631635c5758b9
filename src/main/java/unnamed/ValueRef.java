/*
 * A mutable int box that starts at zero.
 */
package unnamed;

/**
 * A count that a collector keeps between events.
 */
public final class ValueRef {
    public int count;
}
