/*
 * Each subclass decides what empty means and which instance it shares.
 */
package unnamed;

/**
 * A state value that can tell whether it is empty; getInstance gives its shared instance.
 */
public abstract class AbstractState {
    public abstract AbstractState getInstance();

    public abstract boolean isEmpty();
}
