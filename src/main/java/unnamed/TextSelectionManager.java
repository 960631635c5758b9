/*
 * Holds a text field's selection state in MutableValues. The value passed in is wrapped in a
 * holder of its own at construction, while the shown text is read live through the layout state on
 * each call. dragPosition is private and reached only through its getter and setter.
 */
package unnamed;

/**
 * Selection state of a text field: its value, the handle being dragged and the drag position.
 */
public final class TextSelectionManager {
    public final MutableValue valueState;
    /**
     * Starts null, so no handle counts as dragged until one is stored.
     */
    public final MutableValue draggingHandle = new MutableValue(null);
    public final TextLayoutState layoutState;
    public final OffsetMapper offsetMapping;
    private final MutableValue dragPosition = new MutableValue(null);

    public TextSelectionManager(EditValue value, TextLayoutState layoutState, OffsetMapper offsetMapping) {
        this.valueState = new MutableValue(value);
        this.layoutState = layoutState;
        this.offsetMapping = offsetMapping;
    }

    public EditValue value() {
        return (EditValue) this.valueState.getValue();
    }

    // The shown text, after the visual transformation; null without a layout state.
    public RichText transformedText() {
        return this.layoutState == null ? null : this.layoutState.textDelegate.text;
    }

    public OffsetValue currentDragPosition() {
        // Returns null until updateDragPosition stores a position.
        return (OffsetValue) this.dragPosition.getValue();
    }

    public void updateDragPosition(OffsetValue position) {
        this.dragPosition.setValue(position);
    }
}
