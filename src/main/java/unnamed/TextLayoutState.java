/*
 * Keeps a text field's observable state in three MutableValues with typed getters, alongside the
 * fixed text cache, edit buffer and value sink passed to the constructor; toolbar and inputSession
 * start null and are assigned later.
 */
package unnamed;

/**
 * State of one text field: focus, layout, shown text, handle, toolbar, edit processor and input
 * session.
 */
public final class TextLayoutState {
    public final MutableValue focusState = new MutableValue(Boolean.FALSE);
    public final MutableValue layoutState = new MutableValue(null);
    public final MutableValue handleStateHolder = new MutableValue(HandleState.None);
    public final TextLayoutCache textDelegate;
    public final EditBuffer valueState;
    public final ValueSink onValueChange;
    public ToolbarHost toolbar;
    public InputService inputSession;

    public TextLayoutState(TextLayoutCache textDelegate, EditBuffer valueState, ValueSink onValueChange) {
        this.textDelegate = textDelegate;
        this.valueState = valueState;
        this.onValueChange = onValueChange;
    }

    public boolean hasFocus() {
        // Starts as FALSE; the cast and unboxing assume focusState only ever holds a Boolean.
        return (Boolean) this.focusState.getValue();
    }

    public LayoutResult layoutResult() {
        // Starts null, so callers must handle a field that has not been laid out.
        return (LayoutResult) this.layoutState.getValue();
    }

    public HandleState handleState() {
        return (HandleState) this.handleStateHolder.getValue();
    }
}
