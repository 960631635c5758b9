/*
 * Exercises composition runtime pieces directly, without a running composer. Phases get a
 * recording CommandSink, a NodeTree and a ChangeList, and MultiAction bodies are called on plain
 * holders. ResumableLambda bodies run under runBlocking or are launched undispatched. The calls
 * list is the shared record: the sink writes to it only on clear, while change lambdas, renderers
 * and effects append their arguments. runBlocking with the empty context runs a body to completion
 * on the test thread, while an UNDISPATCHED launch runs it up to its first suspension before
 * returning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import com.latencot.photolapse.session.RecordingService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompositionTest {
    private final List<Object> calls = new ArrayList<>();

    // A sink that records clear.
    private final CommandSink sink = new CommandSink() {
        public void append(Object obj) { }
        public void applyInts(int first, int second) { }
        public void clear() { calls.add("clear"); }
        public void flush() { }
        public Object getKey() { return "key"; }
        public void insertAt(int index, Object obj) { }
        public void moveTo(int from, int to, int count) { }
        public void setAt(int index, Object obj) { }
    };

    private static final CoroutineContext NONE = EmptyCoroutineContext.INSTANCE;
    /**
     * Unconfined scope: a resumed collector runs on whichever thread resumes it, here the caller
     * of tryEmit.
     */
    private final CoroutineScope unconfined = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @Test
    public void statesAreValidOrEmpty() {
        AlwaysTrueState state = new AlwaysTrueState();
        // AlwaysTrueState is its own instance and is never empty.
        assertSame(state, state.getInstance());
        assertFalse(state.isEmpty());
        assertTrue(state.isValid());
        // The flag chooses between the Active and New labels.
        assertEquals("Empty{Active}", new EmptyState(true).toString());
        assertEquals("Empty{New}", new EmptyState(false).toString());
        assertNull(new EmptyState(true).getBounds());
    }

    @Test
    public void phasesClearTheSinkOrScheduleTheChangesAtTheCursor() {
        NodeTree tree = new NodeTree();
        // ProcessPhase records this cursor as the position of the queued change.
        tree.cursor = 4;
        ChangeList changes = new ChangeList();
        changes.changes.add(node -> calls.add(node));
        // FlushPhase only clears the sink; the change is not run.
        FlushPhase.INSTANCE.run(null, sink, tree, changes, null);
        assertEquals(Arrays.asList("clear"), calls);
        // ProcessPhase records the cursor and queues an action instead of running the change, so
        // calls still holds one entry.
        ProcessPhase.INSTANCE.run(null, sink, tree, changes, null);
        assertEquals(Arrays.asList(4), tree.positions);
        assertEquals(1, calls.size());
        // Running the queued action applies the change to the tree itself.
        tree.actions.get(0).invoke();
        assertEquals(Arrays.asList("clear", tree), calls);
    }

    @Test
    public void sinkDefaultsHandOnTheKeyAndEndQuietly() {
        // dispatchValue calls the function with the sink's key and the given value.
        sink.dispatchValue((key, value) -> calls.add(key + "=" + value), "v");
        sink.onEnd();
        assertEquals(Arrays.asList("key=v"), calls);
    }

    @Test
    public void renderersMoveToTheAnchorAndBuildTheirState() {
        SlotEditor editor = new SlotEditor();
        // Moves the editor to the anchor's position, 5.
        MoveToAnchor.DEFAULT.render(new OperationArgs(new SlotAnchor(5)), sink, editor, null, null);
        assertEquals(5, editor.position);
        try {
            // A null anchor throws before the editor moves, so it stays at 5.
            MoveToAnchor.DEFAULT.render(new OperationArgs((Object) null), sink, editor, null, null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals(5, editor.position);
        }
        // The new renderer's state points back at it, holds a callback of kind 8 and starts with
        // nothing active.
        ZeroSpecRenderer renderer = new ZeroSpecRenderer(new RenderOrigin() { });
        assertSame(renderer, renderer.state.renderer);
        assertEquals(8, renderer.state.callback.kind);
        assertTrue(renderer.state.active.isEmpty());
    }

    @Test
    public void switchedActionRendersWithUpdatedFlags() {
        GroupRenderer renderer = (content, state, flags) -> calls.add(Arrays.asList(content, state, flags));
        Function0 content = () -> Unit.INSTANCE;
        RenderState state = new RenderState();
        // Flag values 0 and 1 both reach the renderer as 7, so the two calls are identical.
        new SwitchedAction(renderer, content, 0, 0).invoke(state, null);
        new SwitchedAction(renderer, content, 0, 1).invoke(state, null);
        List<Object> call = Arrays.asList(content, state, 7);
        assertEquals(Arrays.asList(call, call), calls);
        // Force bit, parameter 0 different (becomes same) and unstable, 1 static, 2 same.
        assertEquals(1 | 0b101 << 1 | 0b011 << 4 | 0b001 << 7, Checks.updateFlags(1 | 0b110 << 1 | 0b011 << 4 | 0b001 << 7));
    }

    @Test
    public void holdersTakeValuesAndStatesDerive() {
        ValueHolder holder = new ValueHolder(null);
        // Body 1 stores the function's result, not the function itself.
        new MultiAction(1, holder, (Function0) () -> "v").invoke();
        assertEquals("v", holder.value);
        CallbackHolder callbackHolder = new CallbackHolder(null);
        Function0 callback = () -> Unit.INSTANCE;
        // Body 3 stores the callback object itself.
        new MultiAction(3, callbackHolder, callback).invoke();
        assertSame(callback, callbackHolder.callback);
        MutableState<Integer> count = SnapshotStateKt.mutableStateOf(2, SnapshotStateKt.structuralEqualityPolicy());
        // Body 12 stores a derived State over the lambda, so its value follows count: 2 * 10 = 20.
        new MultiAction(12, holder, (Function0) () -> count.getValue() * 10).invoke();
        State derived = (State) holder.value;
        assertEquals(20, derived.getValue());
        count.setValue(3);
        Snapshot.Companion.sendApplyNotifications();
        // After count becomes 3 and the change is applied, the derived value reads 3 * 10 = 30.
        assertEquals(30, derived.getValue());
        // Body 13 binds a fresh source with default options and no entries.
        assertTrue(((BoundSource) new MultiAction(13, new SourceNode(), new SourceOptions()).invoke()).entries.isEmpty());
    }

    // Groups 0 > 1 (a node group) > 2, with slots "a" | node, "x" | "y", last.
    private static GroupTable table(Object node, Object last) {
        return new GroupTable(new int[]{100, 0, -1, 3, 0, 200, 1, 0, 2, 1, 300, 0, 1, 1, 3}, 3, new Object[]{"a", node, "x", "y", last}, 5);
    }

    private static String trace(CompositionState composition, Object target) {
        // Body 9 searches for target and returns a trace whose entries each print as group/slot,
        // with null where the entry has no slot.
        CompositionTrace trace = (CompositionTrace) new MultiAction(9, new CompositionInspector(composition), target).invoke();
        StringBuilder text = new StringBuilder().append(trace.label).append(':');
        for (Object entry : trace.entries) {
            GroupPosition at = (GroupPosition) entry;
            text.append(' ').append(at.group).append('/').append(at.slot);
        }
        return text.toString();
    }

    @Test
    public void traceFindsATargetAsNodeOrSlotThroughTheParents() {
        Object parentNode = new Object(), node = new Object(), last = new Object();
        // The child is built with parent and 2, so once its own groups are exhausted the trace
        // goes on in the parent from group 2 up.
        CompositionState parent = new CompositionState(table(parentNode, "z"), "root", null, 0);
        CompositionState child = new CompositionState(table(new NodeWrapper(node), new NodeWrapper(last)), "sub", parent, 2);
        // parentNode sits in group 1, so the path is group 1 and then its parent 0, under the
        // parent's label.
        assertEquals("root: 1/null 0/null", trace(parent, parentNode));
        assertEquals("sub: 1/null 0/null 2/null 1/null 0/null", trace(child, node));
        // last is slot 1 of group 2, so its first entry names that slot before the path climbs to
        // 1 and 0 and into the parent.
        assertEquals("sub: 2/1 1/null 0/null 2/null 1/null 0/null", trace(child, last));
        // A target found nowhere gives just the label.
        assertEquals("sub:", trace(child, new Object()));
        // Every reader opened on either table is closed again, including after a search that finds
        // nothing.
        assertEquals(0, parent.slotTable.readers + child.slotTable.readers);
    }

    @Test
    public void setVisitorSeesEveryOccupiedElement() {
        MutableScatterSet<Object> set = new MutableScatterSet<>(0);
        List<Object> seen = new ArrayList<>();
        new MultiAction(15, set, (ElementVisitor) seen::add).invoke();
        assertTrue(seen.isEmpty());
        for (int i = 0; i < 40; i++) {
            set.add(i);
        }
        for (int i = 0; i < 40; i += 3) {
            // Removing 0, 3, ..., 39 takes out 14 of the 40 values, leaving 26.
            set.remove(i);
        }
        new MultiAction(15, set, (ElementVisitor) seen::add).invoke();
        // The visit order matches the set's own iteration order.
        assertEquals(new ArrayList<>(set.asSet()), seen);
        assertEquals(26, seen.size());
        for (Object element : seen) {
            assertTrue((Integer) element % 3 != 0);
        }
    }

    @Test
    public void workerRunsItsDelayedAction() throws Exception {
        Worker worker = new Worker(() -> calls.add("ran"));
        // runBlocking waits out the worker's body, which runs the action exactly once.
        BuildersKt.runBlocking(NONE, new ResumableLambda(worker, null, 9));
        assertEquals(Arrays.asList("ran"), calls);
    }

    @Test
    public void effectLoopRunsEachEffectUntilItsFlowEnds() throws Exception {
        Function0<Object> first = () -> calls.add("first");
        Function0<Object> second = () -> calls.add("second");
        // A finite flow: the loop runs each effect in order and returns when the flow completes.
        EffectLoop loop = new EffectLoop(FlowKt.flowOf(first, second));
        BuildersKt.runBlocking(NONE, new ResumableLambda(loop, null, 17));
        assertEquals(Arrays.asList("first", "second"), calls);
        // A shared flow never completes, so this loop keeps collecting; a buffer of 1 lets tryEmit
        // succeed while the collector is suspended.
        MutableSharedFlow effects = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        Job job = BuildersKt.launch(unconfined, NONE, CoroutineStart.UNDISPATCHED, new ResumableLambda(new EffectLoop(effects), null, 17));
        effects.tryEmit(first);
        // The emitted effect has already run when tryEmit returns, since the collector resumes
        // unconfined.
        assertEquals(Arrays.asList("first", "second", "first"), calls);
        assertTrue(job.isActive());
        // Cancelling the collecting job completes it at once, because nothing else is running in
        // it.
        job.cancel(null);
        assertTrue(job.isCompleted());
    }

    @Test
    public void serviceBlockRunsUndispatchedInAChildScope() {
        RecordingService service = Robolectric.buildService(RecordingService.class).get();
        // Dispatchers.Main here is Robolectric's main looper; UNDISPATCHED runs the body on the
        // test thread up to its first suspension.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), NONE, CoroutineStart.UNDISPATCHED, new ResumableLambda(service, null, 18));
        assertTrue(job.isActive());
        // Main only queues here: before anything is dispatched, the child scope's block already collects.
        assertEquals(1, SequencesKt.count(SequencesKt.single(job.getChildren()).getChildren()));
        job.cancel(null);
        // Idling the looper runs the queued work from the cancellation, so the job can complete.
        ShadowLooper.idleMainLooper();
        assertTrue(job.isCompleted());
    }
}
