/*
 * Holds an event sink and a pressed flag that InputCallback sets.
 */
package unnamed;

/**
 * A node that tracks whether its input is pressed.
 */
public final class InputNode {
    public final EventSink input;
    public boolean pressed;

    public InputNode(EventSink input) {
        this.input = input;
    }
}
