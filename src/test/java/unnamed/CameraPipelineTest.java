/*
 * Checks camera pipeline pieces under Robolectric against shadowed camera services and plain
 * receiver objects. Most bodies are reached through MultiAction or ProcessingContinuation, chosen
 * by an int body number plus up to three arguments, and called directly instead of inside a
 * coroutine. Callbacks append to the shared heard list, and tests compare it in order. The now
 * scope runs on the unconfined dispatcher, so anything a body launches has started by the time the
 * call returns, and its effects can be asserted straight away.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.camera2.*;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Rational;
import android.util.Size;
import android.view.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class CameraPipelineTest {
    /**
     * Robolectric application context; its CameraManager is backed by ShadowCameraManager, so
     * cameras can be added in tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final CameraManager manager = app.getSystemService(CameraManager.class);
    /**
     * Everything callbacks report, in call order; JUnit makes a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<Object> heard = new ArrayList<>();
    // Runs launched jobs at once.
    private final CoroutineScope now = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    /**
     * Builds the chosen body with first and second as its captured values and calls invoke with
     * arg and a null continuation, returning whatever the body returns directly.
     */
    private static Object run(int body, Object first, Object second, Object arg) {
        return new ProcessingContinuation(first, second, (Continuation) null, body).invoke(arg, null);
    }

    // Characteristics from key, value pairs.
    private static CameraInfoImpl camera(Object... keyValues) {
        // An empty characteristics instance that the shadow's set then fills key by key.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Reads the arguments two at a time, a key then its value; an odd count fails on
        // keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            shadowOf(c).set((CameraCharacteristics.Key) keyValues[i], keyValues[i + 1]);
        }
        return new CameraInfoImpl(c);
    }

    private static StreamSpec stream(long useCase, int lower, int upper) {
        // upper is passed both as the first and the last FrameRateSpec argument, with lower in
        // between.
        return new StreamSpec(new StreamConfig(useCase), new FrameRateSpec(upper, lower, upper));
    }

    // Device setups that support only camera "ok".
    @Implements(CameraManager.class)
    public static class SetupShadow extends ShadowCameraManager {
        /**
         * The returned setup reports session support only for id "ok"; its other methods return
         * null or do nothing.
         */
        @Implementation protected CameraDevice.CameraDeviceSetup getCameraDeviceSetup(String id) {
            return new CameraDevice.CameraDeviceSetup() {
                public CaptureRequest.Builder createCaptureRequest(int t) { return null; }
                public boolean isSessionConfigurationSupported(SessionConfiguration s) { return id.equals("ok"); }
                public CameraCharacteristics getSessionCharacteristics(SessionConfiguration s) { return null; }
                public void openCamera(Executor e, CameraDevice.StateCallback c) { }
                public String getId() { return id; }
            };
        }
    }

    @Test
    @Config(shadows = SetupShadow.class)
    public void sessionSupportAsksSetupAndListInOrder() throws Exception {
        // Camera "ok" gives status 1; in the list form the checkers are asked in order, and 2 is
        // expected after the empty list and the unsupported "no" are passed over.
        assertEquals(1, new SessionSupportChecker(manager, "ok").check(null).status);
        // An empty list gives 0, which is passed over.
        assertEquals(2, new SessionSupportChecker(new ArrayList<>(List.of(new SessionSupportChecker(new ArrayList()),
                new SessionSupportChecker(manager, "no"), new SessionSupportChecker(manager, "ok")))).check(null).status);
    }

    @Test
    public void imageInfoChecksNullsWritesExifAndCompares() {
        TagBundle tags = new TagBundle();
        // With tags null the tag message comes first; with tags set the null matrix is reported,
        // so the arguments are checked in order.
        assertEquals("Null tagBundle", assertThrows(NullPointerException.class, () -> new ImmutableImageInfo(null, 1, 0, null, 0)).getMessage());
        assertEquals("Null sensorToBufferTransformMatrix", assertThrows(NullPointerException.class, () -> new ImmutableImageInfo(tags, 1, 0, null, 0)).getMessage());
        ImmutableImageInfo info = new ImmutableImageInfo(tags, 5L, 90, new Matrix(), 2);
        ExifBuilder exif = new ExifBuilder();
        info.populateExifData(exif);
        // A 90 degree rotation is written as EXIF Orientation "6", the standard code for that
        // turn.
        assertEquals("6", exif.attributes.get("Orientation"));
        // Two separate identity matrices count as equal, and hashCode agrees; changing only the
        // rotation breaks equality.
        assertEquals(info, new ImmutableImageInfo(tags, 5L, 90, new Matrix(), 2));
        assertEquals(info.hashCode(), new ImmutableImageInfo(tags, 5L, 90, new Matrix(), 2).hashCode());
        assertNotEquals(info, new ImmutableImageInfo(tags, 5L, 180, new Matrix(), 2));
    }

    @Test
    public void shutdownCallbackStopsPoolEvenWhenDelegateThrows() {
        // Cast to ThreadPoolExecutor so isShutdown can be checked afterwards.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        ResultCallback delegate = new ResultCallback() {
            public void onSuccess(CallResult result) { throw new IllegalStateException("boom"); }
            public void onFailure(Throwable t) { heard.add(t); }
        };
        // The delegate's exception still reaches the caller, yet the pool is shut down, so
        // shutdown does not depend on the delegate returning normally.
        assertThrows(IllegalStateException.class, () -> new ShutdownCallback(delegate, pool).onSuccess(new CallResult()));
        assertTrue(pool.isShutdown());
        Exception error = new Exception();
        ThreadPoolExecutor own = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // A second pool because the first is already shut down; onFailure hands the same error
        // object on to the delegate.
        new ShutdownCallback(delegate, own).onFailure(error);
        assertEquals(List.of(error), heard);
        assertTrue(own.isShutdown());
    }

    @Test
    public void availabilityCallbacksAreUnregistered() {
        // Three callbacks on a direct executor, each removed by a different MultiAction body.
        CameraManager.AvailabilityCallback[] callbacks = new CameraManager.AvailabilityCallback[3];
        for (int i = 0; i < 3; i++) {
            manager.registerAvailabilityCallback(Runnable::run, callbacks[i] = new CameraManager.AvailabilityCallback() {
                public void onCameraAvailable(String id) { heard.add(id); }
            });
        }
        new MultiAction(6, manager, callbacks[0]).invoke();
        new MultiAction(7, new CameraSource(manager), callbacks[1]).invoke();
        new MultiAction(8, manager, callbacks[2]).invoke();
        // Adding a camera would call onCameraAvailable on any callback still registered, so an
        // empty heard list shows all three were removed.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void releasesOnlyAtZeroCount() {
        MultiHolder holder = new MultiHolder(0);
        holder.first = new AtomicInteger(1);
        Releasable resource = () -> heard.add("released");
        // The count is 1, so this call must not release; after it is set to 0 the same call
        // releases once.
        new MultiAction(14, holder, resource).invoke();
        assertTrue(heard.isEmpty());
        ((AtomicInteger) holder.first).set(0);
        new MultiAction(14, holder, resource).invoke();
        assertEquals(List.of("released"), heard);
    }

    @Test
    public void streamUseCasesMustAllBeListed() {
        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
        // The camera lists use cases 0 and 1; a stream list passes only when every stream's use
        // case is among them, so use case 3 fails.
        StreamUseCaseChecker checker = new StreamUseCaseChecker(camera(key, new long[]{0, 1}));
        assertEquals(true, new MultiAction(19, checker, List.of(stream(1, 15, 30))).invoke());
        assertEquals(false, new MultiAction(19, checker, List.of(stream(1, 15, 30), stream(3, 15, 30))).invoke());
        assertEquals(true, new MultiAction(19, checker, List.of()).invoke());
        // An empty stream list passes against a camera that lists use cases, but fails when the
        // camera lists none.
        assertEquals(false, new MultiAction(19, new StreamUseCaseChecker(camera(key, new long[0])), List.of()).invoke());
    }

    @Test
    public void eventsCallsAndStrings() {
        // Body 0 delivers the boxed event to one target, while body 1 delivers it to every
        // listener in order.
        run(0, (EventTarget) heard::add, new EventBox("e0"), null);
        ListenerGroup group = new ListenerGroup();
        group.listeners.add(heard::add);
        group.listeners.add(e -> heard.add(e + "!"));
        run(1, group, new EventBox("e1"), null);
        // With both captured values present, body 2 cancels the pending call and then completes
        // with null; with both null it does nothing.
        run(2, (PendingCall) () -> heard.add("cancelled"), (Completer) heard::add, null);
        run(2, null, null, null);
        assertEquals(Arrays.asList("e0", "e1", "e1!", "cancelled", null), heard);
        assertEquals("KEY", run(3, (StringResolver) String::toUpperCase, "key", null));
    }

    @Test
    public void rotationSwapsSizeAndCropOnQuarterTurn() {
        Display display = ShadowDisplay.getDefaultDisplay();
        // The display is at a quarter turn while the use case's config says rotation 0 at
        // 1920x1080.
        shadowOf(display).setRotation(Surface.ROTATION_90);
        View view = new View(app) {
            public Display getDisplay() { return display; }
        };
        CameraUseCase useCase = new CameraUseCase(1, new OutputConfig(Map.of(OutputConfig.ROTATION_OPTION, 0, OutputConfig.RESOLUTION_OPTION, new Size(1920, 1080))));
        useCase.cropAspectRatio = new Rational(4, 3);
        // Binding sets target and app rotation to 90 and, being a quarter turn away from 0, swaps
        // width and height and inverts the crop: 1920x1080 becomes 1080x1920 and 4:3 becomes 3:4.
        run(4, new CameraBinding(useCase), view, null);
        OutputConfig config = (OutputConfig) useCase.currentConfig;
        assertEquals(Surface.ROTATION_90, config.getTargetRotation(-1));
        assertEquals(Surface.ROTATION_90, config.retrieveOption(OutputConfig.APP_ROTATION_OPTION, null));
        assertEquals(new Size(1080, 1920), config.retrieveOption(OutputConfig.RESOLUTION_OPTION, null));
        assertEquals(new Rational(3, 4), useCase.cropAspectRatio);
        // The same rotation again changes nothing.
        run(4, new CameraBinding(useCase), view, null);
        // The config object is untouched, and the ratio is not inverted a second time.
        assertSame(config, useCase.currentConfig);
        assertEquals(new Rational(3, 4), useCase.cropAspectRatio);
    }

    @Test
    public void jobSlotCancelsPreviousAndLosesToEarlierStore() throws Exception {
        // The job already in the slot must be cancelled by the time the new block runs.
        Job previous = JobKt.Job(null);
        JobSlot slot = new JobSlot((scope, k) -> heard.add("ran"));
        slot.current.set(previous);
        // Runs the body in a real coroutine; true means this caller's job ended up stored in the
        // slot.
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProcessingContinuation(slot, null, 5)));
        assertTrue(previous.isCancelled());
        assertEquals(List.of("ran"), heard);
        // Another caller stores its job while this one's block runs, so this job is not stored.
        Job other = JobKt.Job(null);
        JobSlot[] racing = new JobSlot[1];
        // The block itself replaces the slot's job with other, as another caller would, so the
        // body finds the slot changed and returns false.
        racing[0] = new JobSlot((scope, k) -> racing[0].current.getAndSet(other));
        // Given now as its scope, body 5 starts the block at once, so the block has run before the
        // result is returned.
        assertEquals(false, run(5, null, racing[0], now));
        assertSame(other, racing[0].current.get());
    }

    @Test
    public void frameRateAbove30() {
        // True when any output's upper rate is above 30: 60 qualifies, 30 alone does not.
        assertEquals(true, run(6, null, List.of(new SurfaceOutput(stream(0, 15, 30)), new SurfaceOutput(stream(0, 15, 60))), null));
        assertEquals(false, run(6, null, List.of(new SurfaceOutput(stream(0, 15, 30))), null));
        // No rate set: fps -1 over 0..0.
        assertEquals(false, run(6, null, List.of(), null));
        // A stream with no frame rate set does not count as above 30.
        assertEquals(false, run(6, null, List.of(new SurfaceOutput(new StreamSpec(new StreamConfig(0), null))), null));
    }

    @Test
    public void cameraListSkipsBadIdsAndPublishesFailures() {
        // The blank id " " is added alongside "0" and is left out of the published list.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(manager).addCamera(" ", ShadowCameraCharacteristics.newCameraCharacteristics());
        ResultSink sink = new ResultSink() {
            public void complete(List cameras) { heard.add(cameras.toString()); }
            public void fail(Throwable error) { heard.add(error); }
        };
        CameraSource source = new CameraSource(manager);
        run(7, source, sink, null);
        assertEquals("[0]", source.cameras.toString());
        // With a null manager the listing throws; the NullPointerException is kept in error and
        // also passed to fail.
        source = new CameraSource(null);
        run(7, source, sink, null);
        assertTrue(source.error instanceof NullPointerException);
        assertEquals(List.of("[0]", source.error), heard);
    }

    @Test
    public void pruningQueueHandsItemAndChannelAsOneBatch() {
        // Copies the pending list so the recorded batch keeps the contents it had when handed
        // over.
        PruningQueue queue = new PruningQueue(pending -> heard.add(new ArrayList<>(pending)));
        // Items queued before the body runs; body 8 with item a hands over a, b and c in one call,
        // the item first.
        queue.channel.send("b");
        queue.channel.send("c");
        run(8, null, queue, "a");
        assertEquals(List.of(List.of("a", "b", "c")), heard);
    }

    @Test
    public void captureModeFollowsFrameRateAndUpdatesOnChange() {
        // With now as its scope, update's work starts at once; no camera is bound.
        ControlState state = new ControlState(now, null);
        state.listeners.add((Function1<Object, Object>) heard::add);
        // Streams capped at 30 fps set the capture mode to 30, and the change triggers update,
        // whose failure is reported to the listeners.
        run(12, new HashSet<>(List.of(stream(0, 15, 30))), state, null);
        assertEquals(30, state.captureMode);
        // update() ran body 13, which fails with no session.
        assertTrue(heard.get(0) instanceof CameraInactiveException);
        // The same 30 fps cap, and then an empty set, report nothing more, so heard keeps one
        // entry.
        run(12, new HashSet<>(List.of(stream(0, 30, 30))), state, null);
        run(12, Collections.emptySet(), state, null);
        assertEquals(1, heard.size());
    }

    @Test
    public void controlsFallBackToSupportedModesAndSkipStaleRequests() {
        // AF 4 falls back to 1, AWB to 0; flash off gives AE on (1).
        ControlState state = new ControlState(null, new BoundCamera(camera(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{0, 1},
                CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1}, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{0})));
        state.listeners.add((Function1<Object, Object>) heard::add);
        state.session = new CaptureSession();
        // Token 1 is treated as stale, so nothing is written to the session.
        run(13, state, new RequestToken(1), null);
        assertTrue(state.session.parameters.isEmpty());
        run(13, state, new RequestToken(0), null);
        assertEquals(1, state.session.parameters.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(1, state.session.parameters.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(0, state.session.parameters.get(CaptureRequest.CONTROL_AWB_MODE));
        // The successful apply reports a single null to the listeners.
        assertEquals(Collections.singletonList(null), heard);
    }

    @Test
    public void sessionEventIsAppliedToGroup() {
        // A group with no cameras; body 14 copies the wrapped event into the group's state.
        CameraGroup group = new CameraGroup(List.of(), true);
        run(14, group, new EventWrapper(SessionEvent.STOPPED), null);
        assertSame(SessionEvent.STOPPED, group.state);
    }
}
