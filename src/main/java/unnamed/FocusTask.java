/*
 * A suspend lambda, started when a text field gains focus, that scrolls the caret into view.
 * create makes a fresh copy bound to the completion. invokeSuspend clamps the selection end into
 * the current text and asks the view requester to bring that cursor rectangle on screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda launched when a text field gains focus; kind 2, the only one, brings the caret at
 * the selection end into view.
 */
public final class FocusTask extends SuspendBlock implements Function2 {
    public final ViewRequester viewRequester;
    public final EditValue value;
    public final TextLayoutState state;
    public final LayoutResult layoutResult;

    // The caret's place needs no edit processor; kind is always 2.
    public FocusTask(ViewRequester viewRequester, EditValue value, TextLayoutState state, LayoutResult layoutResult, EditBuffer editProcessor, Continuation continuation, int kind) {
        // Arity 2 matches the Function2 shape of a suspend lambda that takes a receiver and a
        // completion.
        super(2, continuation);
        this.viewRequester = viewRequester;
        this.value = value;
        this.state = state;
        this.layoutResult = layoutResult;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        // The copy shares the captured value, state and layout, so it shows the caret as it was
        // when the task was built.
        return new FocusTask(this.viewRequester, this.value, this.state, this.layoutResult, null, completion, 2);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before any work is done.
        ResultChecks.throwOnFailure(result);
        // The selection end is the low half of the packed selection, kept within the shown text.
        int end = Helpers.clampInt((int) this.value.selection, 0, this.state.textDelegate.text.text.length());
        // Example: a selection end of 12 with 8 characters of text gives caret index 8, the end of
        // the text.
        this.viewRequester.bringIntoView(this.layoutResult.layout.cursorRect(end));
        return Unit.INSTANCE;
    }
}
