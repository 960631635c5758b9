/*
 * Holds the input it watches and three flags, all false until its owner sets them.
 */
package unnamed;

/**
 * A node that tracks whether its input is pressed, hovered and focused.
 */
public final class TrackingNode {
    public final EventSink input;
    public boolean pressed;
    public boolean hovered;
    public boolean focused;

    public TrackingNode(EventSink input) {
        this.input = input;
    }
}
