/*
 * Reacts to a focus change on a text field. When the reported focus differs from the stored one,
 * it records the new value and starts or stops text input. On gaining focus it also launches a
 * coroutine task with the current layout, and on losing focus it clears the selection drag
 * position. Events that repeat the stored focus do nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class FocusChangeHandler implements Function1 {
    public final TextLayoutState layoutState;
    public final boolean editable;
    public final InputService inputService;
    public final EditValue value;
    public final KeyboardSettings imeOptions;
    public final EditBuffer editProcessor;
    public final TextSelectionManager selectionManager;
    public final CoroutineScope scope;
    public final ViewRequester viewRequester;

    public FocusChangeHandler(TextLayoutState layoutState, boolean editable, InputService inputService, EditValue value, KeyboardSettings imeOptions, EditBuffer editProcessor, TextSelectionManager selectionManager, CoroutineScope scope, ViewRequester viewRequester) {
        this.layoutState = layoutState;
        this.editable = editable;
        this.inputService = inputService;
        this.value = value;
        this.imeOptions = imeOptions;
        this.editProcessor = editProcessor;
        this.selectionManager = selectionManager;
        this.scope = scope;
        this.viewRequester = viewRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusStatus status = (FocusStatus) obj;
        TextLayoutState state = this.layoutState;
        if (state.hasFocus() != status.isFocused()) {
            // The state is updated before the input branch, so hasFocus below already reports the
            // new value.
            state.focusState.setValue(Boolean.valueOf(status.isFocused()));
            // Input starts only when the field now has focus and is editable. Losing focus or
            // being read-only stops it.
            if (!state.hasFocus() || !this.editable) {
                Helpers.stopInput(state);
            } else {
                Helpers.startInput(this.inputService, state, this.value, this.imeOptions, this.editProcessor);
            }
            if (status.isFocused()) {
                LayoutResult layoutResult = state.layoutResult();
                // No task is launched while there is no layout result yet.
                if (layoutResult != null) {
                    Launcher.launch(this.scope, null, null, new FocusTask(this.viewRequester, this.value, state, layoutResult, this.editProcessor, null, 2), 3);
                }
            }
            if (!status.isFocused()) {
                this.selectionManager.updateDragPosition(null);
            }
        }
        return Unit.INSTANCE;
    }
}
