/*
 * Callback that takes one EditValue and returns nothing.
 */
package unnamed;

/**
 * Receives a text field's new value; the field's caller hands it in.
 */
public interface ValueSink {
    void accept(EditValue value);
}
