/*
 * Drives ResumableLambda bodies as coroutines on a TestCoroutineScheduler, so delays and waits are
 * checked against virtual time rather than the wall clock. Each test builds a receiver and starts
 * the body chosen by an int kind. It then changes the receiver's state or feeds a channel,
 * advances the scheduler, and checks whether the Deferred has completed and with what value. Every
 * coroutine shares the one scheduler and scope, so nothing runs until the scheduler is advanced. A
 * body that stays suspended simply leaves its Deferred incomplete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.test.TestCoroutineDispatchersKt;
import kotlinx.coroutines.test.TestCoroutineScheduler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ResumableLambda's camera and lifecycle bodies, run as coroutines on virtual time.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraLifecycleTest {
    /**
     * Virtual clock shared by every coroutine in the test; time moves only when advanceTimeBy or
     * advanceUntilIdle is called, so delays of whole seconds finish at once.
     */
    private final TestCoroutineScheduler scheduler = new TestCoroutineScheduler();
    /**
     * StandardTestDispatcher queues work on the scheduler instead of running it, so a started body
     * does nothing until the scheduler is advanced.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(TestCoroutineDispatchersKt.StandardTestDispatcher(scheduler, null));

    /**
     * CoroutineStart.DEFAULT only schedules the body; the returned Deferred lets a test check
     * completion and read the result later.
     */
    private Deferred<Object> start(Function2 body) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, body);
    }

    /**
     * Builds the body that kind selects for receiver and starts it on the shared scope.
     */
    private Deferred<Object> start(Object receiver, int kind) {
        return start(new ResumableLambda(receiver, null, kind));
    }

    /**
     * For bodies that need no outside input: advanceUntilIdle runs every queued task and pending
     * delay, then getCompleted returns the result, or throws if the body is still suspended, so a
     * hung body fails the test.
     */
    private Object run(Object receiver, int kind) {
        Deferred<Object> body = start(receiver, kind);
        scheduler.advanceUntilIdle();
        return body.getCompleted();
    }

    /**
     * Moves the clock to an absolute time rather than by a step; advanceTimeBy runs only tasks due
     * strictly before the target, so runCurrent is needed for those due exactly at millis, e.g. at
     * 1999 advanceTo(2000) steps by 1 and then runs the task due at 2000.
     */
    private void advanceTo(long millis) {
        scheduler.advanceTimeBy(millis - scheduler.getCurrentTime());
        scheduler.runCurrent();
    }

    /**
     * Unlimited capacity means send never suspends, so a value sent before the reader is waiting
     * is buffered rather than lost.
     */
    private static Channel<Object> channel() {
        return ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    }

    /**
     * The send runs in its own coroutine, so it takes effect only when the scheduler is next
     * advanced.
     */
    private void send(Channel<Object> channel, Object value) {
        start((s, c) -> channel.send(value, (Continuation) c));
    }

    @Test
    public void readySignalCompletesOnlyOnceTheCameraOpens() {
        CameraHandle camera = new CameraHandle();
        OpenWaiter waiter = new OpenWaiter(camera);
        start(waiter, 0);
        // A non-open state is set first to show the waiter keeps waiting past it instead of ending
        // on any state change.
        camera.state.setValue(new ErrorStatus("busy"));
        scheduler.advanceUntilIdle();
        assertFalse(waiter.readySignal.deferred.isCompleted());
        camera.state.setValue(new OpenedStatus());
        scheduler.advanceUntilIdle();
        assertTrue(waiter.readySignal.deferred.isCompleted());
    }

    @Test
    public void openOutcomeWaitsForASettledStateAndReleasesAFailedCamera() {
        CameraHandle camera = new CameraHandle();
        Deferred<Object> body = start(camera, 4);
        scheduler.advanceUntilIdle();
        // While the handle is still in its initial state the body stays suspended; an outcome
        // appears only once the state settles.
        assertFalse(body.isCompleted());
        camera.state.setValue(new OpenedStatus());
        scheduler.advanceUntilIdle();
        OpenOutcome opened = (OpenOutcome) body.getCompleted();
        assertSame(camera, opened.camera);
        assertNull(opened.failure);
        assertFalse(camera.released);

        // A handle that is already closed settles at once: the outcome has no camera, carries the
        // close reason, and the handle is released.
        CameraHandle closed = new CameraHandle();
        closed.state.setValue(new ClosedStatus("disconnected"));
        OpenOutcome closedOutcome = (OpenOutcome) run(closed, 4);
        assertNull(closedOutcome.camera);
        assertEquals("disconnected", closedOutcome.failure);
        assertTrue(closed.released);

        CameraHandle failed = new CameraHandle();
        IllegalStateException error = new IllegalStateException("camera in use");
        failed.state.setValue(new ErrorStatus(error));
        // The failure is the very exception object from the error state, and the failed handle is
        // released too.
        assertSame(error, ((OpenOutcome) run(failed, 4)).failure);
        assertTrue(failed.released);
    }

    @Test
    public void shutdownCancelsEachBackendAndEndsTwoSecondsAfterTheyAreDone() {
        BackendRegistry registry = new BackendRegistry();
        BackendEntry first = new BackendEntry(scope);
        BackendEntry second = new BackendEntry(scope);
        registry.backends.put("0", first);
        registry.backends.put("1", second);
        // Both backends are cancelled at time 0, before any delay; the body then needs a further
        // 2000 ms after they are done.
        Deferred<Object> body = start(registry, 2);
        // At 1999 both jobs are already cancelled, so only the delay is keeping the body from
        // completing.
        advanceTo(1999);
        assertTrue(first.control.job.isCancelled());
        assertTrue(second.control.job.isCancelled());
        assertFalse(body.isCompleted());
        advanceTo(2000);
        assertEquals(Unit.INSTANCE, body.getCompleted());
    }

    @Test
    public void backendShutdownWaitsForDoneBeforeItsDelay() {
        BackendEntry backend = new BackendEntry(scope);
        Deferred<Object> body = start(backend, 3);
        advanceTo(1000);
        // Cancelling at 1000 ms is what lets the body go on; completion at exactly 3000 shows the
        // 2000 ms delay counts from the cancel, not from the start.
        backend.control.job.cancel(null);
        advanceTo(2999);
        assertFalse(body.isCompleted());
        advanceTo(3000);
        assertTrue(body.isCompleted());
    }

    @Test
    public void pendingWorkTaskAndJobReturnTheirAwaitedValues() {
        // One CompletableDeferred is awaited through three different receivers, so completing it
        // once resumes all three.
        CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred((Job) null);
        Deferred<Object> work = start(new PendingWork(new AwaitableJob(result)), 5);
        // The c passed to the lambda is the coroutine's continuation, which await needs to
        // suspend.
        Deferred<Object> task = start(new SuspendTask(c -> result.await(c)), 6);
        Deferred<Object> job = start(new AwaitableJob(result), 23);
        scheduler.advanceUntilIdle();
        assertFalse(work.isCompleted() || task.isCompleted() || job.isCompleted());
        result.complete("frame");
        scheduler.advanceUntilIdle();
        assertEquals("frame", work.getCompleted());
        assertEquals("frame", task.getCompleted());
        assertEquals("frame", job.getCompleted());
    }

    @Test
    public void cancelPairStopsFirstThenSecondSkippingAMissingHalf() {
        List<String> stopped = new ArrayList<>();
        StopAction first = new StopAction(() -> stopped.add("first"));
        StopAction second = new StopAction(() -> stopped.add("second"));
        run(new CancelPair(first, second), 10);
        assertEquals(Arrays.asList("first", "second"), stopped);
        stopped.clear();
        // A null half is skipped without error while the other half is still stopped; across the
        // two runs this records second, then first.
        run(new CancelPair(null, second), 10);
        run(new CancelPair(first, null), 10);
        assertEquals(Arrays.asList("second", "first"), stopped);
    }

    @Test
    public void channelOwnerReturnsTheChannelsNextValue() {
        Channel<Object> channel = channel();
        // The channel starts empty, so the body suspends on it until a value is sent.
        Deferred<Object> body = start(new ChannelOwner(channel), 15);
        scheduler.advanceUntilIdle();
        assertFalse(body.isCompleted());
        send(channel, "frame");
        scheduler.advanceUntilIdle();
        assertEquals("frame", body.getCompleted());
    }

    @Test
    public void jobSlotBodyEndsWhenTheSlotsJobDoes() {
        // The slot's block is a 500 ms delay, and the body ends exactly when that block's job
        // does.
        JobSlot slot = new JobSlot((s, c) -> DelayKt.delay(500L, (Continuation) c));
        Deferred<Object> body = start(slot, 22);
        advanceTo(499);
        assertFalse(body.isCompleted());
        advanceTo(500);
        assertEquals(Unit.INSTANCE, body.getCompleted());
    }

    @Test
    public void closingAGraphShutsTheExecutorAndStopsTheSurfaces() {
        // A real single-thread executor, so isTerminated can show the closer shut it down and
        // nothing is left running on it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        GraphCloser closer = new GraphCloser(executor);
        // The manager is taken from the closer before closing so its job, surfaces and stop signal
        // can be checked afterwards.
        SurfaceManager manager = (SurfaceManager) closer.surfaceManager.value;
        // Gives the manager a fresh Job so the close has something to cancel.
        manager.job = JobKt.Job((Job) null);
        manager.surfaces.add("preview");
        // This constructor takes the closer itself instead of a receiver and kind.
        start(new ResumableLambda((Continuation) null, closer));
        scheduler.advanceUntilIdle();
        assertTrue(executor.isTerminated());
        assertTrue(manager.job.isCancelled());
        assertTrue(manager.surfaces.isEmpty());
        assertTrue(manager.stopSignal.deferred.isCompleted());
    }

    @Test
    public void aSecondCloseReusesTheStopSignalAndClosesNothingAgain() throws Exception {
        // A one-element array lets the local class count close calls, since it can only capture
        // effectively final variables.
        int[] closes = {0};
        class ClosingExecutor implements Executor, AutoCloseable {
            public void execute(Runnable command) {
                command.run();
            }

            public void close() {
                closes[0]++;
            }
        }
        GraphCloser closer = new GraphCloser(new ClosingExecutor());
        SurfaceManager manager = (SurfaceManager) closer.surfaceManager.value;
        Deferred<Object> firstClose = start(new ResumableLambda((Continuation) null, closer));
        scheduler.advanceUntilIdle();
        // Kept so the second close can be compared against the same signal object.
        CompletionSignal signal = manager.stopSignal;
        // A surface added after the first close would be cleared if the close ran again; its
        // survival shows the second close does nothing.
        manager.surfaces.add("late");
        Deferred<Object> secondClose = start(new ResumableLambda((Continuation) null, closer));
        scheduler.advanceUntilIdle();
        assertTrue(firstClose.isCompleted() && secondClose.isCompleted());
        assertEquals(1, closes[0]);
        assertSame(signal, manager.stopSignal);
        assertEquals(1, manager.surfaces.size());
    }

    @Test
    public void firstValueOfAnySourceEndsTheMergedStream() {
        Channel<Object> quiet = channel();
        Channel<Object> busy = channel();
        // The list of two sources is the receiver; quiet never gets a value, so the result comes
        // from whichever source yields first.
        Deferred<Object> body = start(Arrays.asList(new ValueSource(quiet), new ValueSource(busy)), 26);
        scheduler.advanceUntilIdle();
        assertFalse(body.isCompleted());
        send(busy, "busy");
        scheduler.advanceUntilIdle();
        assertEquals("busy", body.getCompleted());
    }

    @Test
    public void idleReleaserFiresOnceAfterASecondUnlessBusy() {
        int[] fired = {0};
        IdleReleaser idle = new IdleReleaser(new ReleaseAction(() -> fired[0]++));
        start(idle, 27);
        advanceTo(999);
        assertEquals(0, fired[0]);
        advanceTo(1000);
        assertEquals(1, fired[0]);
        assertTrue(idle.released);
        // Once released, running the body again does not fire the action a second time.
        run(idle, 27);
        assertEquals(1, fired[0]);

        IdleReleaser busy = new IdleReleaser(new ReleaseAction(() -> fired[0]++));
        // A nonzero active count keeps the releaser from firing, though the body still completes.
        busy.activeCount = 1;
        run(busy, 27);
        assertEquals(1, fired[0]);
        assertFalse(busy.released);
    }

    @Test
    public void idleReleaserGoesOnInItsOwnDispatcherAfterTheDelay() throws Exception {
        ExecutorService own = Executors.newSingleThreadExecutor();
        Thread[] fired = {null};
        // runBlocking on a dispatcher made from own; the release action records the thread it runs
        // on.
        BuildersKt.runBlocking(ExecutorsKt.from(own), new ResumableLambda(new IdleReleaser(new ReleaseAction(() -> fired[0] = Thread.currentThread())), null, 27));
        // The pool's only thread is found by submitting a task; matching it shows the body goes on
        // after its delay on its own dispatcher rather than on the runBlocking caller.
        assertSame(own.submit(Thread::currentThread).get(), fired[0]);
        own.shutdown();
    }
}
