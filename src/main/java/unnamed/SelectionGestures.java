/*
 * Single-method callback for taps while a selection is visible.
 */
package unnamed;

/**
 * Selection drag gestures of a text field, handed a tap while a selection shows.
 */
public interface SelectionGestures {
    void onTap(TapInfo tap);
}
