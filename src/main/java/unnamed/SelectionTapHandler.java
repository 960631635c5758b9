/*
 * Handles a tap on an editable text field. An unfocused field requests focus, and a focused one
 * hides its toolbar. When the field then has focus and is enabled, a tap outside selection mode
 * puts a collapsed selection at the tapped character. A tap during selection goes to the selection
 * gesture detector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionTapHandler implements Function1 {
    public final TextLayoutState textState;
    public final FocusHandle focusManager;
    public final boolean enabled;
    public final SelectionGestures selectionDragGestureDetector;
    public final OffsetMapper offsetMapper;

    public SelectionTapHandler(TextLayoutState textState, FocusHandle focusHandle, boolean enabled, SelectionGestures gestures, OffsetMapper offsetMapper) {
        this.textState = textState;
        this.focusManager = focusHandle;
        this.enabled = enabled;
        this.selectionDragGestureDetector = gestures;
        this.offsetMapper = offsetMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        TapInfo it = (TapInfo) obj;
        TextLayoutState session = this.textState;
        if (!session.hasFocus()) {
            FocusHandle.requestFocus(this.focusManager);
        } else {
            ToolbarHost toolbarController = session.toolbar;
            if (toolbarController != null) {
                ((ToolbarController) toolbarController).hide();
            }
        }
        // Focus is checked again after the request above instead of reusing the first result.
        if (session.hasFocus() && this.enabled) {
            if (session.handleState() != HandleState.Selection) {
                LayoutResult textLayoutResult = session.layoutResult();
                // Without a layout result the tap does nothing more.
                if (textLayoutResult != null) {
                    long pos = it.position;
                    EditBuffer editBuffer = session.valueState;
                    ValueSink onValueChange = session.onValueChange;
                    // The tap position becomes a character offset in the laid-out text and is
                    // mapped through offsetMapper; start and end of the new range are the same,
                    // giving a cursor.
                    int offset = textLayoutResult.offsetAt(pos, true);
                    int mappedOffset = this.offsetMapper.mapOffset(offset);
                    onValueChange.accept(EditValue.copy(editBuffer.current, null, TextRanges.range(mappedOffset, mappedOffset), 5));
                    // The cursor handle is shown only when the text is non-empty.
                    if (session.textDelegate.text.text.length() > 0) {
                        session.handleStateHolder.setValue(HandleState.Cursor);
                    }
                }
            } else {
                this.selectionDragGestureDetector.onTap(it);
            }
        }
        return Unit.INSTANCE;
    }
}
