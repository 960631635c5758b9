/*
 * Robolectric tests that drive layout, arrangement, shadow, color, state, event and coroutine code
 * directly, checking packed numbers and side effects instead of rendered output. Several tests
 * start suspending bodies by hand through start, which passes a Done continuation whose whole
 * context is the shared BroadcastFrameClock, so each clock.sendFrame call advances any body
 * waiting on a frame. A Done whose result is still null marks a suspended body, and Unit marks a
 * finished one. Packed constraint and color longs are built and read back with the two small
 * static helpers.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.TextPaint;
import android.util.Half;
import android.view.Window;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.ui.input.pointer.*;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    // Completion of a body started by hand; result is null while it is suspended.
    final class Done implements Continuation<Object> {
        /**
         * Stays null until resumeWith runs, which is how tests tell a suspended body from a
         * finished one.
         */
        Object result;
        /**
         * Giving the frame clock as the entire context is what lets bodies that wait for frames be
         * resumed by clock.sendFrame.
         */
        public CoroutineContext getContext() { return clock; }
        public void resumeWith(Object result) { this.result = result; }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own clock and no
     * awaiting frame carries over.
     */
    final BroadcastFrameClock clock = new BroadcastFrameClock(null);

    Done start(Object receiver, int body) {
        Done done = new Done();
        // A body that completes without suspending returns Unit at once and never calls
        // resumeWith, so the result is set here; the suspension marker leaves it null.
        if (new ResumableLambda(receiver, null, body).invoke(null, done) == Unit.INSTANCE) done.result = Unit.INSTANCE;
        return done;
    }

    /**
     * Packs four 16-bit fields with minW lowest and maxH highest, e.g. constraints(0, 100, 0,
     * 0xFFFF) puts 100 in bits 16 to 31 and 0xFFFF in bits 48 to 63; each value is expected to fit
     * in 16 bits.
     */
    static long constraints(int minW, int maxW, int minH, int maxH) { return minW | (long) maxW << 16 | (long) minH << 32 | (long) maxH << 48; }

    /**
     * The short cast keeps only the 16 bits at the shift, which are read as a half-precision
     * float.
     */
    static float half(long color, int shift) { return Half.toFloat((short) (color >>> shift)); }

    @Test
    public void paddingMeasure() {
        PaddingMeasure padding = new PaddingMeasure();
        // The four dp values act as start, top, end and bottom; at density 2 they become 8, 4, 12
        // and 0 px.
        padding.paddingValues = new PaddingSpec(4f, 2f, 6f, 0f);
        long[] seen = {0};
        MeasureContext context = new MeasureContext(2f, Direction.Ltr);
        long wide = constraints(0, 100, 0, 0xFFFF);
        // The child sees maxW 100 − 8 − 12 = 80 and an unchanged height bound, and the 50 x 30
        // child grows to 70 x (30 + 4) = 34.
        MeasureOutcome ltr = padding.measure(context, c -> { seen[0] = c; return new PlacedItem(50, 30); }, wide);
        assertTrue(seen[0] == constraints(0, 80, 0, 0xFFFF) && ltr.width == 70 && ltr.height == 34);
        ltr.placeChildren();
        PlacedItem child = ((PlaceAction) ltr.placement).placeable;
        assertTrue(child.x == 8 && child.y == 4);
        // In Rtl the 12 px end padding lies on the left, so the child is placed at x 12.
        MeasureOutcome rtl = padding.measure(new MeasureContext(2f, Direction.Rtl), c -> new PlacedItem(50, 30), wide);
        rtl.placeChildren();
        assertEquals(12, ((PlaceAction) rtl.placement).placeable.x);
        // The padded size 30 x 94 is clamped into width 90 to 100 and height at most 50, giving 90
        // x 50.
        MeasureOutcome clamped = padding.measure(context, c -> new PlacedItem(10, 90), constraints(90, 100, 0, 50));
        assertTrue(clamped.width == 90 && clamped.height == 50);
        padding.paddingValues = new PaddingSpec(0f, -1f, 0f, 0f);
        // A negative padding is rejected with IllegalArgumentException; the null measurable is
        // never reached.
        assertThrows(IllegalArgumentException.class, () -> padding.measure(context, null, wide));
    }

    @Test
    public void spacedArrangement() {
        SpacedArrangement spaced = new SpacedArrangement(10f, ArrangementAlignment.Start);
        int[] out = new int[2];
        PixelDensity one = new PixelDensity(1f);
        // With density 1 the gap is 10 px: the first item starts at 0 and the second at 20 + 10 =
        // 30.
        spaced.arrange(one, 100, new int[]{20, 30}, Direction.Ltr, out);
        assertArrayEquals(new int[]{0, 30}, out);
        // In Rtl items are placed from the right: 100 − 20 = 80, then 80 − 10 − 30 = 40.
        spaced.arrange(one, 100, new int[]{20, 30}, Direction.Rtl, out);
        assertArrayEquals(new int[]{80, 40}, out);
        // At density 2 the gap would be 20 px, but 20 + 20 + 20 exceeds 45, so the second item
        // lands at 25 and ends exactly at 45.
        spaced.arrangeLtr(45, new PixelDensity(2f), new int[]{20, 20}, out);
        assertArrayEquals(new int[]{0, 25}, out);
        SpacedArrangement same = new SpacedArrangement(10f, ArrangementAlignment.Start);
        assertTrue(spaced.equals(same) && spaced.hashCode() == same.hashCode() && !spaced.equals(new SpacedArrangement(12f, same.alignment)));
        assertEquals("Arrangement#spacedAligned(10.0.dp, Start)", spaced.toString());
    }

    @Test
    public void shadowElement() {
        OutlineShape shape = (size, direction, d) -> null;
        // Elevation is 3 dp, as the toString check below shows.
        ShadowModifierElement element = new ShadowModifierElement(shape, true, 1L, 2L);
        LayerBlockNode node = (LayerBlockNode) element.createNode();
        LayerCoordinator layer = new LayerCoordinator(2f);
        // At layer density 2 the block turns 3 dp into shadowElevation 6 and copies shape, clip
        // and both shadow colors.
        node.layerBlock.invoke(layer);
        assertTrue(layer.shadowElevation == 6f && layer.shape == shape && layer.clip && layer.ambientShadowColor == 1L && layer.spotShadowColor == 2L);
        node.coordinator = new LayerCoordinator(2f);
        node.coordinator.wrapped = layer;
        ShadowModifierElement other = new ShadowModifierElement(shape, false, 3L, 4L);
        Function1 old = node.layerBlock;
        // While the node is detached an update only swaps in a new block; the wrapped layer keeps
        // clip true because nothing re-runs it.
        other.updateNode(node);
        assertTrue(old != node.layerBlock && layer.clip);
        node.isAttached = true;
        // Once attached, the update re-applies the new values to the coordinator's wrapped layer
        // and that layer takes the node's current block.
        other.updateNode(node);
        assertTrue(!layer.clip && layer.spotShadowColor == 4L && node.layerBlock == layer.layerBlock);
        ShadowModifierElement same = new ShadowModifierElement(shape, true, 1L, 2L);
        assertTrue(element.equals(same) && element.hashCode() == same.hashCode() && !element.equals(other));
        assertTrue(element.toString().startsWith("ShadowGraphicsLayerElement(elevation=3.0.dp, shape=" + shape + ", clip=true"));
    }

    @Test
    public void labColorSpace() {
        // The last argument is the color space id, which later shows up in the low bits of packed
        // colors.
        LabColorSpace lab = new LabColorSpace("Oklab", 0L, 17);
        // The D50 white point in XYZ should map to L 1 with a and b close to 0.
        long white = lab.convertAndPack(0.964212f, 1f, 0.8251883f, 1f, lab);
        assertEquals(1f, half(white, 48), 0f);
        assertArrayEquals(new float[]{0f, 0f}, new float[]{half(white, 32), half(white, 16)}, 2e-3f);
        // The low 16 bits hold alpha 1.0 as 1023 in ten bits above the six-bit color space id 17.
        assertEquals(1023L << 6 | 17, white & 0xffff);
        long xy = lab.toPackedLab(0.6f, 0.1f, -0.1f);
        // toPackedLab gives two components as the high and low float bits and convertComponent the
        // third; feeding them back round-trips within half-float precision.
        long back = lab.convertAndPack(Float.intBitsToFloat((int) (xy >>> 32)), Float.intBitsToFloat((int) xy), lab.convertComponent(0.6f, 0.1f, -0.1f), 0.5f, lab);
        assertArrayEquals(new float[]{0.6f, 0.1f, -0.1f}, new float[]{half(back, 48), half(back, 32), half(back, 16)}, 2e-3f);
        // Out-of-range input packs the same as the edge values 1, −0.5 and 0.5, so components are
        // clamped before packing.
        assertEquals(lab.toPackedLab(1f, -0.5f, 0.5f), lab.toPackedLab(1.5f, -0.7f, 0.9f));
    }

    @Test
    public void combinedFlagState() {
        FlagSource source = new FlagSource(false);
        CombinedFlagState state = new CombinedFlagState(new CollapsibleState() {
            public boolean isCollapsed() { return false; }
            public boolean isExpandable() { return true; }
            public boolean isExpanded() { return false; }
            public Object measure(MeasurePriority p, Function2 b, Continuation c) { return p; }
            public float convert(float v) { return v; }
        }, source);
        // The source flag wins over the wrapped state, which reports not collapsed but is
        // overruled while the source is false.
        assertTrue(!state.isExpanded() && state.isCollapsed());
        source.expanded.setValue(true);
        assertTrue(state.isExpanded() && !state.isCollapsed() && state.isExpandable());
        // measure is passed through to the wrapped state, which here just echoes the priority.
        assertEquals(MeasurePriority.Default, state.measure(MeasurePriority.Default, null, null));
    }

    @Test
    public void windowHeightAndTextStyle() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // With no insets in this test window the visible height equals the full display height.
        assertEquals(window.getContext().getResources().getDisplayMetrics().heightPixels, VisibleHeightCalculator.INSTANCE.getVisibleHeight(window));
        TextPaint paint = new TextPaint();
        paint.setStrikeThruText(true);
        // The style sets underline and clears the strike-through set just before.
        new UnderlineStrikeStyle(true, false).updateDrawState(paint);
        assertTrue(paint.isUnderlineText() && !paint.isStrikeThruText());
    }

    @Test
    public void multiActions() {
        Object[] got = new Object[3], values = {"value", new RoutedEvent(), new ResultValue()};
        // The first constructor argument selects which action runs; these three route a value to a
        // receiver, an event router and a plain function.
        new MultiAction(2, (Receiver) v -> got[0] = v, values[0]).invoke();
        new MultiAction(11, new EventRouter(v -> got[1] = v), values[1]).invoke();
        new MultiAction(16, (Function1) v -> got[2] = v, values[2]).invoke();
        assertArrayEquals(values, got);
        ShapedNode shaped = new ShapedNode((size, direction, d) -> size + " " + direction + " " + d.density);
        // The outline is built from the draw context size 7, the layout direction and the density.
        new MultiAction(4, shaped, new DrawingScope(2f, Direction.Rtl, new DrawContext(7L))).invoke();
        assertEquals("7 Rtl 2.0", shaped.outline);
        LayerCoordinator coordinates = new LayerCoordinator(1f);
        PositionMapper mapper = c -> c == coordinates ? (long) Float.floatToRawIntBits(10.6f) << 32 | Float.floatToRawIntBits(20.4f) : 0;
        // The mapper yields (10.6, 20.4) and the action rounds it to whole pixels 11 and 20 packed
        // as ints.
        assertEquals(11L << 32 | 20, ((PixelOffset) new MultiAction(10, mapper, (Function0) () -> coordinates).invoke()).packed);
        MutableValue flag = new MutableValue(true);
        // The function reads false, so the value is flipped from true before the function runs.
        new MultiAction(18, (Function0) () -> got[0] = flag.getValue(), flag).invoke();
        assertEquals(Boolean.FALSE, got[0]);
    }

    @Test
    public void nodesCollectEvents() {
        EventSink sink = new EventSink();
        CollectingNode collecting = new CollectingNode(sink);
        TrackingNode tracking = new TrackingNode(sink);
        InputNode input = new InputNode(sink);
        // Each number picks the body that subscribes that node to the shared sink.
        start(collecting, 1);
        start(tracking, 7);
        start(input, 24);
        for (int event : new int[]{0, 0, 2, 1}) // press, press, hover, release
            new MultiAction(0, sink, SinkEvent.values()[event]).invoke();
        // Two presses and one release leave the pressed flags set, so presses are counted, not
        // just toggled.
        assertTrue(collecting.lastEvent == SinkEvent.Release && tracking.pressed && tracking.hovered && !tracking.focused && input.pressed);
        // This second release balances the second press, so both pressed flags clear only now.
        sink.invoke(SinkEvent.Release);
        sink.invoke(SinkEvent.Focus);
        assertTrue(!tracking.pressed && !input.pressed && tracking.focused);
    }

    @Test
    public void animationSettlesAtZero() {
        AnimationHost host = new AnimationHost(new AnimatedFloat(100f));
        // This body only sets the apply mode and finishes without waiting for a frame.
        start(host, 8);
        assertEquals(ApplyMode.DEFAULT, host.mode);
        Done done = start(host, 11);
        // The first frame fixes the start time; the second, 16 ms later, moves the value partway
        // down from 100.
        clock.sendFrame(0L);
        clock.sendFrame(16_000_000L);
        assertTrue(host.animatable.value > 50f && host.animatable.value < 100f);
        // Up to 200 frames of 16 ms each, stopping as soon as the animation body completes.
        for (long frame = 2; frame < 200 && done.result == null; frame++)
            clock.sendFrame(frame * 16_000_000L);
        assertTrue(done.result == Unit.INSTANCE && host.animatable.value == 0f);
    }

    @Test
    public void scrollToIndex() {
        ListState list = new ListState();
        Job prefetch = JobKt.Job(null);
        list.prefetcher.handles.add(prefetch);
        int[] remeasured = {0};
        list.remeasurement = () -> remeasured[0]++;
        // Scrolling to index 3 cancels pending prefetch handles, sets index 3 with offset 0 and
        // asks for one remeasure.
        new ResumableLambda(list, 3, null).invoke(null, null);
        assertTrue(prefetch.isCancelled() && list.position.index.intValue() == 3 && list.position.offset.intValue() == 0 && remeasured[0] == 1);
        Job kept = JobKt.Job(null);
        list.prefetcher.handles.add(kept);
        list.remeasurement = null;
        // With no remeasurement set, the scroll leaves the newly added prefetch handle running.
        new ResumableLambda(list, 3, null).invoke(null, null);
        assertFalse(kept.isCancelled());
    }

    @Test
    public void frameLoopTicksWhileActive() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        Done done = new Done();
        // The body keeps waiting for frames while the scope is active; after the cancel, the next
        // frame lets it finish with Unit.
        new ResumableLambda(2, null).invoke(scope, done);
        clock.sendFrame(1L);
        assertTrue(clock.getHasAwaiters());
        CoroutineScopeKt.cancel(scope, null);
        clock.sendFrame(2L);
        assertEquals(Unit.INSTANCE, done.result);
    }

    @Test
    public void pointerHandlerGetsNodeAndItsEvents() {
        Object[] scope = new Object[2];
        PointerHandlerNode node = new PointerHandlerNode((s, c) -> { scope[0] = s; return s.awaitPointerEventScope((e, k) -> {
            scope[1] = e.awaitPointerEvent(PointerEventPass.Main, (Continuation) k);
            return e.awaitPointerEvent(PointerEventPass.Main, (Continuation) k); }, c); }, 100, 50, 2f);
        PointerEvent first = new PointerEvent(List.of());
        // An event sent before the handler starts is buffered and handed to its first
        // awaitPointerEvent.
        node.onPointerEvent(first);
        Done done = start(node, 21);
        // The handler has consumed the buffered event and is now suspended waiting for a second
        // one.
        assertTrue(scope[0] == node && scope[1] == first && done.result == null);
        // The handler ends once it has the second event.
        node.onPointerEvent(new PointerEvent(List.of()));
        assertEquals(Unit.INSTANCE, done.result);
    }
}
