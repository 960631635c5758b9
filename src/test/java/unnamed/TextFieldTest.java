/*
 * Tests for selection, focus, tap and magnifier logic of a text field over the two-line text
 * "ab\ncd", laid out by a real StaticLayout 100 px wide. The test class is itself the offset
 * mapper, so shown offsets are value offsets plus one. The shared seen list collects new values
 * from the layout state's callback and copies of rectangles the overridden view is asked to show,
 * and assertions read entries from it in order. State, selection manager and focus handler are
 * wired in field initializers, and the instance initializer sets the layout result before each
 * test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.view.textclassifier.TextClassification;
import android.widget.Magnifier;
import androidx.compose.runtime.BroadcastFrameClock;
import java.lang.reflect.Proxy;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.coroutines.test.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TextFieldTest implements OffsetMapper {
    private final List<Object> seen = new ArrayList<>();
    /**
     * Every new value the state reports is appended to seen.
     */
    private final TextLayoutState state = new TextLayoutState(new TextLayoutCache(new RichText("ab\ncd")), new EditBuffer(value(0, 0)), seen::add);
    private final View view = new View(RuntimeEnvironment.getApplication()) {
        // Records a copy of each requested rectangle, so later changes to the passed object do not
        // alter the record.
        public boolean requestRectangleOnScreen(Rect rect, boolean immediate) { return seen.add(new Rect(rect)); }
    };
    private final TextSelectionManager manager = new TextSelectionManager(value(1, 3), state, this);
    /**
     * The focus handler carries value(5, 5), which becomes the selection once focus arrives.
     */
    private final FocusChangeHandler focus = new FocusChangeHandler(state, true, new InputService(view), value(5, 5), null, state.valueState, manager, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), new ViewRequester(view));

    {
        state.layoutState.setValue(new LayoutResult(new TextLines(new LineMetrics(StaticLayout.Builder.obtain("ab\ncd", 0, 5, new TextPaint(), 100).build())), 0L));
    }

    private static EditValue value(int start, int end) { return new EditValue(null, TextRanges.range(start, end), null); }
    /**
     * Packs x in the high 32 bits and y in the low ones; the mask stops a negative y's sign bits
     * from overwriting x.
     */
    private static long at(float x, float y) { return (long) Float.floatToIntBits(x) << 32 | Float.floatToIntBits(y) & 0xffffffffL; }
    private static SelectionHandle handle(Anchor anchor, Function1 mapper) { return new SelectionHandle(new HandleDragState(new OffsetTransform(anchor, mapper))); }
    // The shown text has one character more in front than the value.
    public int originalToTransformed(int offset) { return offset + 1; }
    /**
     * Inverse of originalToTransformed: shown offset 5 maps back to value offset 4.
     */
    public int mapOffset(int offset) { return offset - 1; }
    private boolean keyboard() { return shadowOf(view.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible(); }
    /**
     * A fresh handler per tap, so each call can use its own enabled flag.
     */
    private void tap(boolean enabled, long at) { new SelectionTapHandler(state, new FocusHandle(focus), enabled, seen::add, this).invoke(new TapInfo(at)); }

    @Test
    public void focusStartsAndStopsInput() {
        // A drag position is set so the test can check that losing focus clears it.
        manager.updateDragPosition(new OffsetValue(0L));
        focus.invoke(FocusStatus.Focused);
        // Focusing a second time adds no second rectangle request, as the single-entry list below
        // shows.
        focus.invoke(FocusStatus.Focused);
        assertTrue(state.hasFocus() && keyboard());
        assertEquals(TextRanges.range(5, 5), state.valueState.current.selection);
        // Offset 5 ends the second line ("cd", 2 wide; lines 39 and 37 high here).
        assertEquals(Arrays.asList(new Rect(2, 39, 2, 76)), seen);
        focus.invoke(FocusStatus.Unfocused);
        // Losing focus clears the focus flag and hides the soft keyboard.
        assertFalse(state.hasFocus() || keyboard());
        assertNull(manager.currentDragPosition());
    }

    @Test
    public void tapFocusesAndPlacesCaret() {
        tap(true, at(12, 50));
        assertTrue(state.hasFocus());
        // (12, 50) is past the second line: offset 5 of the shown text, 4 of the value.
        assertEquals(TextRanges.range(4, 4), ((EditValue) seen.get(1)).selection);
        assertEquals(HandleState.Cursor, state.handleState());
    }

    @Test
    public void tapOnFocusedField() {
        state.focusState.setValue(true);
        ToolbarController toolbar = new ToolbarController();
        state.toolbar = toolbar;
        toolbar.actionMode = Robolectric.setupActivity(Activity.class).startActionMode((ActionMode.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ActionMode.Callback.class}, (p, m, a) -> true));
        // With taps disabled on a focused field, the toolbar's action mode is cleared and nothing
        // is recorded.
        tap(false, 0L);
        assertNull(toolbar.actionMode);
        assertTrue(seen.isEmpty());
        state.handleStateHolder.setValue(HandleState.Selection);
        // While selection handles show, the tap is passed on as is to the callback.
        tap(true, 0L);
        assertTrue(seen.get(0) instanceof TapInfo);
        state.handleStateHolder.setValue(HandleState.None);
        state.textDelegate.text = new RichText("");
        // The layout still holds "ab\ncd", so (0, 50) is shown offset 3 at the start of the second
        // line, which is value offset 2.
        tap(true, at(0, 50));
        assertEquals(TextRanges.range(2, 2), ((EditValue) seen.get(1)).selection);
        assertEquals(HandleState.None, state.handleState());
    }

    @Test
    public void dragOffsetMapper() {
        long full = 100L << 32 | 40, half = 50L << 32 | 20;
        DragSelectionNode node = new DragSelectionNode(handle(null, o -> new PackedOffset(7)), handle(new Anchor(1, 1), o -> new PackedOffset(half)));
        // An anchor unlike the previous one makes the mover report a non-zero delta.
        node.currentAnchor = new Anchor(-1, -1);
        DragOffsetMapper mapper = new DragOffsetMapper(node, full, 0), mover = new DragOffsetMapper(node, full, 1);
        // SelectionStart goes through the start handle's mapper, giving 7; Cursor returns the
        // input offset unchanged.
        assertEquals(7, ((PackedOffset) mapper.invoke(HandleKind.SelectionStart)).value);
        assertEquals(full, ((PackedOffset) mapper.invoke(HandleKind.Cursor)).value);
        assertEquals(half, ((PackedOffset) mapper.invoke(HandleKind.SelectionEnd)).value);
        // 100 x 40 at the bottom end of 50 x 20 sits 50 and 20 before its top start.
        assertEquals(-50L << 32 | -20 & 0xffffffffL, ((PackedDelta) mover.invoke(HandleKind.SelectionEnd)).value);
        node.currentAnchor = node.previousAnchor();
        // Once the anchor equals the previous anchor, the delta is zero.
        assertEquals(0L, ((PackedDelta) mover.invoke(HandleKind.SelectionEnd)).value);
    }

    @Test
    public void substitutionEquality() {
        TextSubstitution first = new TextSubstitution("a", "b"), second = new TextSubstitution("a", "b");
        second.isShowingSubstitution = true;
        // isShowingSubstitution is part of equality even though toString shows only it and the
        // layout cache.
        assertNotEquals(first, second);
        second.isShowingSubstitution = false;
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals("TextSubstitution(layoutCache=null, isShowingSubstitution=false)", first.toString());
    }

    @Test
    public void editValueStoredOnChange() {
        EditValue first = value(1, 1), moved = value(2, 2), composing = new EditValue(null, moved.selection, 5L);
        MutableValue holder = new MutableValue(first);
        // A value differing only in text does not replace the stored one.
        new MultiAction(5, new EditValue(new RichText("x"), first.selection, null), holder).invoke();
        assertSame(first, holder.getValue());
        // A changed selection, and below a changed composition, does replace it.
        new MultiAction(5, moved, holder).invoke();
        assertSame(moved, holder.getValue());
        new MultiAction(5, composing, holder).invoke();
        assertSame(composing, holder.getValue());
    }

    @Test
    public void classificationIntentSent() {
        // The classification's intent is started from the given context.
        new MultiAction(20, view.getContext(), new TextClassification.Builder().setText("1").setIntent(new Intent("dial")).build()).invoke();
        assertEquals("dial", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void forwardTaskUndispatched() {
        TestScope scope = TestScopeKt.TestScope(EmptyCoroutineContext.INSTANCE);
        // The task runs undispatched: it records its continuation at once and then suspends in
        // delay.
        new MultiAction(21, scope, (Function1) c -> seen.add(c) ? DelayKt.delay(1, (Continuation) c) : null).invoke();
        assertEquals(1, seen.size());
        Job job = JobKt.getJob(scope.getCoroutineContext());
        // The delay keeps a child job alive until the test scheduler runs past it.
        assertTrue(job.getChildren().iterator().hasNext());
        scope.getTestScheduler().advanceUntilIdle();
        assertFalse(job.getChildren().iterator().hasNext());
    }

    @Test
    public void magnifierCentre() {
        // The magnifier is 40 x 20, so the caret may be at most 20 px from the drag x.
        MultiAction centre = new MultiAction(22, manager, new MutableValue(new PackedSize(40L << 32 | 20)));
        manager.draggingHandle.setValue(HandleKind.SelectionEnd);
        // With no drag position the centre is a fixed unspecified value, reused below.
        long unspecified = ((OffsetValue) centre.invoke()).packed;
        assertEquals(9205357640488583168L, unspecified);
        // The value's end 3 is the shown offset 4, on the second line, 2 wide, 39 to 76.
        manager.updateDragPosition(new OffsetValue(at(21, 0)));
        // x is the caret at 2, 19 px from the drag x 21, and y is the middle of 39 to 76, i.e.
        // 57.5.
        assertEquals(at(2, 57.5f), ((OffsetValue) centre.invoke()).packed);
        manager.updateDragPosition(new OffsetValue(at(23, 0)));
        // At x 23 the caret is 21 px away, beyond half the 40 px width, so the centre is
        // unspecified again.
        assertEquals(unspecified, ((OffsetValue) centre.invoke()).packed);
    }

    @Test
    public void magnifierUpdatesPerRequest() {
        BroadcastFrameClock clock = new BroadcastFrameClock(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined().plus(clock));
        MagnifierNode node = new MagnifierNode();
        Function2 request = (s, c) -> node.updateRequests.send(Unit.INSTANCE, (Continuation) c);
        // This body collects update requests sent to the node.
        Launcher.launch(scope, null, null, new ResumableLambda(node, null, 14), 0);
        Launcher.launch(scope, null, null, request, 0);
        // With no platform magnifier a request does not wait for a frame.
        assertFalse(clock.getHasAwaiters());
        node.magnifier = new PlatformMagnifier(new Magnifier(view));
        Launcher.launch(scope, null, null, request, 0);
        // Now the request waits for a frame, and sending one releases it.
        assertTrue(clock.getHasAwaiters());
        clock.sendFrame(0L);
        assertFalse(clock.getHasAwaiters());
    }
}
