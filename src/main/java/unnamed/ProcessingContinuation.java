package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.View;

import com.latencot.photolapse.session.RecordingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

// Suspend lambda whose body is selected by caseIndex.
public final class ProcessingContinuation extends SuspendBlock implements Function2 {
    /**
     * Picks the body in create, invoke and invokeSuspend. Values 0 to 13 each have their own case,
     * and any other value runs the default body, which create rebuilds with index 14.
     */
    public final int caseIndex;
    /**
     * Not final because cases 5, 8, 10 and 11 set it after construction to the invoke argument: a
     * scope, a queued item, a scope and a recording state, in that order.
     */
    public Object firstArg;
    /**
     * Captured value that create copies unchanged into every fresh instance.
     */
    public final Object secondArg;

    /**
     * Used by create for cases 12 and 13; it stores the same fields as the third constructor, only
     * with the continuation first.
     */
    public ProcessingContinuation(Continuation continuation, Object firstArgs, Object secondArgs, int caseIndex) { // Continuation Constructor
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArgs;
        this.secondArg = secondArgs;
    }

    /**
     * Leaves firstArg null so create can fill it with the invoke argument for cases 5, 8, 10 and
     * 11.
     */
    public ProcessingContinuation(Object secondArgs, Continuation continuation, int caseIndex) { // Continuation Constructor
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArgs;
    }

    public ProcessingContinuation(Object firstArgs, Object secondArgs, Continuation continuation, int caseIndex) { // Continuation Constructor
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArgs;
        this.secondArg = secondArgs;
    }

    /**
     * Returns a new instance on every call so each run has its own continuation. obj is kept only
     * in the cases that set firstArg, and each cast throws ClassCastException if a captured value
     * has another type.
     */
    @Override
    public Continuation create(Continuation continuation, Object obj) {
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        switch (this.caseIndex) {
            case 0:
                return new ProcessingContinuation(
                        (EventTarget) firstArg,
                        (EventBox) secondArg,
                        continuation,
                        0
                );
            case 1:
                return new ProcessingContinuation((ListenerGroup) firstArg, (EventBox) secondArg, continuation, 1);

            case 2:
                return new ProcessingContinuation((PendingCall) firstArg, (Completer) secondArg, continuation, 2);

            case 3:
                return new ProcessingContinuation((StringResolver) firstArg, (String) secondArg, continuation, 3);

            case 4:
                return new ProcessingContinuation((CameraBinding) firstArg, (View) secondArg, continuation, 4);

            case 5: {
                ProcessingContinuation created = new ProcessingContinuation((JobSlot) secondArg, continuation, 5);
                created.firstArg = obj;
                return created;
            }

            case 6:
                return new ProcessingContinuation((SessionSource) firstArg, (List) secondArg, continuation, 6);

            case 7:
                return new ProcessingContinuation((CameraSource) firstArg, (ResultSink) secondArg, continuation, 7);

            case 8: {
                ProcessingContinuation created = new ProcessingContinuation((PruningQueue) secondArg, continuation, 8);
                created.firstArg = obj;
                return created;
            }

            case 9:
                return new ProcessingContinuation((PermissionRequester) firstArg, (MutableValue) secondArg, continuation, 9);

            case 10: {
                ProcessingContinuation created = new ProcessingContinuation((VideoEncoder) secondArg, continuation, 10);
                created.firstArg = obj;
                return created;
            }

            case 11: {
                ProcessingContinuation created = new ProcessingContinuation((RecordingService) secondArg, continuation, 11);
                created.firstArg = obj;
                return created;
            }

            case 12:
                return new ProcessingContinuation(continuation, (Set) firstArg, (ControlState) secondArg, 12);

            case 13:
                return new ProcessingContinuation(continuation, (ControlState) firstArg, (RequestToken) secondArg, 13);

            default:
                // Any index outside 0 to 13 is rebuilt as 14, which invokeSuspend also runs
                // through its default branch.
                return new ProcessingContinuation((CameraGroup) firstArg, (EventWrapper) secondArg, continuation, 14);
        }
    }

    /**
     * Every branch does the same work: cast the first argument, call create, then run
     * invokeSuspend with Unit, which passes the failure check each body starts with.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 3: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 4: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 5: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 7: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 8: {
                // There is no cast here because the argument is the queued item, which may be of
                // any type.
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, obj)).invokeSuspend(Unit.INSTANCE);
            }

            case 9: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 10: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 11: {
                // Here the argument is the recording state rather than a scope, and it becomes
                // firstArg for the notification body.
                RecordingState recording = (RecordingState) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, recording)).invokeSuspend(Unit.INSTANCE);
            }

            case 12: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            case 13: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }

            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((ProcessingContinuation) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Every body first rethrows a failed resume value. flag is a scratch flag reused by
     * cases 4, 5, 6, 12 and 13, and cases that break return unit.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        boolean flag = true;
        Object invokeRes = null;
        switch (this.caseIndex) {
            case 0:

                // Delivers the boxed event to the single captured target.
                ResultChecks.throwOnFailure(obj);
                ((EventTarget) this.firstArg).onEvent(((EventBox) this.secondArg).event);
                break;

            case 1: {

                ResultChecks.throwOnFailure(obj);
                // Delivers the same event to each listener in iteration order. A listener that
                // throws stops the remaining ones, and the exception leaves invokeSuspend.
                Iterator it = ((ListenerGroup) this.firstArg).listeners.iterator();
                it.getClass();
                while (it.hasNext()) {
                    GroupListener listener = (GroupListener) it.next();
                    listener.onEvent(((EventBox) this.secondArg).event);
                }
                break;
            }

            case 2: {
                ResultChecks.throwOnFailure(obj);
                PendingCall call = (PendingCall) this.firstArg;
                // Either value may be null and is then skipped. The call is cancelled before the
                // completer completes with null.
                if (call != null) {
                    call.cancel();
                }
                Completer secondVal = (Completer) this.secondArg;
                if (secondVal != null) {
                    secondVal.complete(null);
                }
                break;
            }

            case 3:

                ResultChecks.throwOnFailure(obj);
                // Returns the resolver's own result instead of Unit.
                return ((StringResolver) this.firstArg).resolve((String) this.secondArg);

            case 4: {

                ResultChecks.throwOnFailure(obj);
                CameraBinding controller = (CameraBinding) this.firstArg;
                View view = (View) this.secondArg;
                // Needs the view to be attached, because View.getDisplay returns null otherwise
                // and this line would throw.
                int rotation = view.getDisplay().getRotation();
                CameraUseCase useCase = controller.useCase;
                if (useCase != null) {
                    // The two reads use different defaults. oldRotation falls back to 0 for the
                    // crop update below, while -1 marks a rotation that is not set.
                    int oldRotation = ((OutputConfig) useCase.currentConfig).getTargetRotation(0);
                    int currentRotation = ((OutputConfig) useCase.currentConfig).getTargetRotation(-1);
                    // When the stored rotation already matches, the config is left alone and flag
                    // is cleared, so the crop ratio is not touched either.
                    if (currentRotation != -1 && currentRotation == rotation) {
                        flag = false;
                    } else {
                        ConfigBuilder builder = useCase.getConfigBuilder(useCase.useCaseConfig);
                        OutputConfig builtConfig = (OutputConfig) builder.getConfig();
                        int builderRotation = builtConfig.getTargetRotation(-1);
                        // Kind 0 builders get only ROTATION_OPTION; any other kind also gets
                        // APP_ROTATION_OPTION with the same value.
                        if (builderRotation == -1 || builderRotation != rotation) {
                            OutputConfigBuilder outputBuilder = (OutputConfigBuilder) builder;
                            switch (outputBuilder.kind) {
                                case 0:
                                    outputBuilder.options.put(OutputConfig.ROTATION_OPTION, rotation);
                                    break;
                                default:
                                    MutableOptions options = outputBuilder.options;
                                    options.put(OutputConfig.ROTATION_OPTION, rotation);
                                    options.put(OutputConfig.APP_ROTATION_OPTION, rotation);
                                    break;
                            }
                        }
                        // The resolution swap needs a previous rotation to compare against, so it
                        // is skipped when the builder had none.
                        if (builderRotation != -1 && rotation != -1 && builderRotation != rotation) {
                            int builderDegrees = Rotations.toDegrees(builderRotation);
                            // Swap the target resolution when the rotation turns by 90 or 270 degrees
                            if (Math.abs(Rotations.toDegrees(rotation) - builderDegrees) % 180 == 90) {
                                Size size = (Size) builtConfig.retrieveOption(OutputConfig.RESOLUTION_OPTION, null);
                                if (size != null) {
                                    OutputConfigBuilder outputBuilder = (OutputConfigBuilder) builder;
                                    // For example, 1920x1080 becomes 1080x1920.
                                    Size size2 = new Size(size.getHeight(), size.getWidth());
                                    switch (outputBuilder.kind) {
                                        case 0:
                                            outputBuilder.options.put(OutputConfig.RESOLUTION_OPTION, size2);
                                            break;
                                        default:
                                            outputBuilder.options.put(OutputConfig.RESOLUTION_OPTION, size2);
                                            break;
                                    }
                                }
                            }
                        }
                        // The rebuilt config is stored first, then currentConfig is derived from
                        // it. With no camera it is that config; otherwise it is merged with the
                        // camera info and the extended and override configs.
                        useCase.useCaseConfig = builder.getConfig();
                        BoundCamera camera = useCase.getCamera();
                        if (camera == null) {
                            useCase.currentConfig = useCase.useCaseConfig;
                        } else {
                            useCase.currentConfig = useCase.mergeConfigs(camera.getCameraInfo(), useCase.extendedConfig, useCase.overrideConfig);
                        }
                    }

                    // Uses the rotation read before the rebuild. A turn of 90 or 270 degrees swaps
                    // the ratio, so 16/9 becomes 9/16, and any other turn keeps an equal copy; for
                    // example, 90 to 270 is a 180 turn and keeps it.
                    if (flag && useCase.cropAspectRatio != null) {
                        int oldDegrees = Rotations.toDegrees(oldRotation);
                        int turn = Math.abs(Rotations.toDegrees(rotation) - oldDegrees);
                        Rational ratio = useCase.cropAspectRatio;
                        Rational newRatio = ratio;
                        if (!(turn == 90 || turn == 270)) {
                            newRatio = null;
                            if (ratio != null) {
                                newRatio = new Rational(ratio.getNumerator(), ratio.getDenominator());
                            }
                        } else if (ratio != null) {
                            newRatio = new Rational(ratio.getDenominator(), ratio.getNumerator());
                        }
                        useCase.cropAspectRatio = newRatio;
                    }
                }
                break;
            }

            case 5: {

                ResultChecks.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                JobSlot jobSlot = (JobSlot) this.secondArg;

                // The previous job is taken out and the slot cleared before launching, so the new
                // block receives the old job along with the slot.
                Job previousJob = (Job) jobSlot.current.getAndSet(null);
                AtomicReference current = jobSlot.current;

                Job runningJob = Launcher.launch(scope, null, null, new BlockLambda(previousJob, jobSlot, null, 16), 3);

                // Store the new job unless another job has been stored first
                while (!current.compareAndSet(null, runningJob)) {
                    // The loop retries only if the slot became empty again between the failed swap
                    // and this read. A non-null slot makes the result false, and the launched job
                    // is then not stored.
                    if (current.get() != null) {
                        flag = false;
                        break;
                    }
                }

                invokeRes = Boolean.valueOf(flag);
                return invokeRes;
            }

            case 6: {

                ResultChecks.throwOnFailure(obj);

                Iterable list = (List) this.secondArg;
                // Collects the config of each output so build can combine their frame-rate ranges.
                SpecBuilder builder = new SpecBuilder();

                Iterator outputs = list.iterator();
                while (outputs.hasNext()) {
                    builder.add(((SurfaceOutput) outputs.next()).config);
                }

                Range frameRates = builder.build().frameRate.range();

                // For example, an upper bound of 60 yields true and 30 yields false.
                if (((Number) frameRates.getUpper()).intValue() <= 30) {
                    flag = false;
                }

                // True when the highest frame rate is above 30
                invokeRes = Boolean.valueOf(flag);
                return invokeRes;
            }

            case 7: {

                ResultChecks.throwOnFailure(obj);
                CameraSource source = (CameraSource) this.firstArg;
                ResultSink sink = (ResultSink) this.secondArg;

                try {
                    // Any exception here, including one from getCameraIdList, lands in the catch
                    // below, and the body still returns Unit.
                    String[] cameraIdList = source.cameraManager.getCameraIdList();
                    cameraIdList.getClass();
                    List<CameraId> cameras = new ArrayList();

                    for (String id : cameraIdList) {
                        CameraId cameraId;
                        try {
                            cameraId = CameraIds.create(id, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + id, e);
                            cameraId = null;
                        }
                        if (cameraId != null) {
                            cameras.add(cameraId);
                        }
                    }

                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + cameras);

                    // The source is updated before the sink completes. On failure the source gets
                    // a null list with the error before the sink fails.
                    source.publish(cameras, null);
                    sink.complete(cameras);

                } catch (Exception error) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", error);
                    source.publish(null, error);
                    sink.fail(error);
                }

                return Unit.INSTANCE;
            }

            case 8: {

                ResultChecks.throwOnFailure(obj);

                Object item = this.firstArg;
                PruningQueue queue = (PruningQueue) this.secondArg;

                ItemDeque pending = (ItemDeque) queue.pending;
                // The item passed to invoke is queued first, then each value from the channel is
                // appended until poll returns a ChannelFailure.
                pending.addLast(item);

                ItemChannel channel = (ItemChannel) queue.channel;
                item = channel.poll();
                while (!(item instanceof ChannelFailure)) {
                    ChannelResults.check(item);
                    pending.addLast(item);

                    item = channel.poll();
                }

                StringBuilder message = new StringBuilder("PruningProcessingQueue: Pruning ");
                message.append(pending);
                Log.d("CXCP", message.toString());

                BatchHandler handler = (BatchHandler) queue.processor;
                // The handler receives the whole deque in one call; nothing here removes the
                // queued items.
                handler.handle(pending);

                return Unit.INSTANCE;
            }

            case 9: {
                // Handle missing permissions of camera, post notifications

                ResultChecks.throwOnFailure(obj);

                MutableValue permissionsGranted = (MutableValue) this.secondArg;

                // Both permissions are requested together, and only while the value is false; once
                // it is true the body does nothing.
                if (!((Boolean) permissionsGranted.getValue()).booleanValue()) {
                    PermissionRequester requester = (PermissionRequester) this.firstArg;
                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};
                    requester.request(permissions);
                }

                invokeRes = Unit.INSTANCE;

                return invokeRes;
            }

            case 10: {

                CoroutineScope scope = (CoroutineScope) this.firstArg;
                ResultChecks.throwOnFailure(obj);

                VideoEncoder timelapseEncoder = (VideoEncoder) this.secondArg;

                try {
                    boolean isRunning = false;

                    // The task runs only when the encoder is running and not stopping; otherwise
                    // the result is false and the encoder is not called.
                    if (timelapseEncoder.running && !timelapseEncoder.stopping) {
                        // The result is cast to Boolean, so the task must produce one.
                        Object result = timelapseEncoder.runWithTimeout(new EncoderTask(timelapseEncoder, 0));
                        isRunning = ((Boolean) result).booleanValue();
                    }

                    invokeRes = Boolean.valueOf(isRunning);
                } catch (Throwable e) {
                    invokeRes = new FailureResult(e);
                }

                return new ResultBox(invokeRes);
            }

            case 11: {

                ResultChecks.throwOnFailure(obj);
                RecordingService service = (RecordingService) this.secondArg;
                RecordingState recordingState = (RecordingState) this.firstArg;

                // Only a RecordingActive state updates the notification; other states leave it
                // unchanged.
                if (recordingState instanceof RecordingActive) {
                    // Update notification when recording active
                    NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                    RecordingActive active = (RecordingActive) recordingState;
                    int frames = active.frameCount;
                    // Elapsed milliseconds are frames times 1000 divided by fps, with the multiply
                    // done in long to avoid int overflow, so 150 frames at 30 fps give 5000.
                    // Reusing id 1 replaces the earlier notification.
                    notificationManager.notify(1, service.buildNotification(frames, ((frames * 1000L) / active.framesPerSecond)));
                }

                return Unit.INSTANCE;
            }

            case 12: {

                ResultChecks.throwOnFailure(obj);

                // An empty set leaves the capture mode unchanged and returns Unit.
                boolean isEmpty = ((Set) this.firstArg).isEmpty();

                if (!isEmpty) { // If set is not empty
                    Set<StreamSpec> streams = (Set) this.firstArg;
                    CameraGroup group = new CameraGroup(streams, true);

                    SpecBuilder specBuilder = (SpecBuilder) group.specBuilder.getValue();

                    StreamSpec spec = null;
                    // The spec is read only when the builder is valid. Otherwise, or when the spec
                    // has no frame rate, the capture mode stays 1.
                    if (specBuilder.isValid()) {
                        spec = (StreamSpec) group.spec.getValue();
                    }

                    int captureMode = 1;

                    if (spec != null) {
                        FrameRateSpec frameRate = spec.frameRate;

                        if (frameRate != null) {
                            int fps = frameRate.fps;

                            Integer setFps = fps;
                            // An fps of -1 counts as unset and gives 1; an fps of 3 gives capture
                            // mode 3.
                            if (fps == -1) {
                                setFps = null;
                            }
                            captureMode = setFps != null ? setFps : 1;
                        }
                    }

                    ControlState controlState = (ControlState) this.secondArg;
                    synchronized (controlState.lock) {
                        ControlState lockedState = (ControlState) this.secondArg;
                        int current = lockedState.captureMode;

                        // The check and the write happen under the lock, but update runs after the
                        // lock is released and only when the mode changed, so setting the same
                        // mode twice calls update once.
                        if (current != captureMode) {
                            flag = true;
                            lockedState.captureMode = captureMode;
                        } else {
                            flag = false;
                        }
                    }

                    if (flag) {
                        ((ControlState) this.secondArg).update();
                    }
                }

                return Unit.INSTANCE;
            }

            case 13: {

                ResultChecks.throwOnFailure(obj);

                ControlState controlState = (ControlState) this.firstArg;
                long token = ((RequestToken) this.secondArg).value;
                Integer one = 1;

                CaptureSession session = controlState.session;
                // Without a session the request fails with CameraInactiveException and nothing is
                // submitted.
                if (session == null) {
                    controlState.fail(new CameraInactiveException("Camera is not active."));
                } else {

                    synchronized (controlState.lock) {
                        // A token that differs from the current requestId ends the body without
                        // submitting.
                        flag = token == controlState.requestId;
                    }

                    if (!flag) {
                        return Unit.INSTANCE;
                    }

                    int flashMode;
                    int captureMode;
                    boolean torchEnabled;
                    Integer aeOverride;
                    Integer afOverride;

                    // All five settings are copied in one locked block so the request is built
                    // from one consistent snapshot.
                    synchronized (controlState.lock) {
                        flashMode = controlState.flashMode;
                        captureMode = controlState.captureMode;
                        torchEnabled = controlState.torchEnabled;
                        aeOverride = controlState.aeOverride;
                        afOverride = controlState.afOverride;
                    }

                    // The AE mode depends on the flash mode, the torch state and any override, and
                    // the camera metadata then maps it for the request.
                    int aeMode = controlState.resolveAeMode(flashMode, torchEnabled, aeOverride);

                    int afMode = 4;
                    int requestedAfMode = 3;
                    // An override wins. Otherwise the mode is 3 only when captureMode is 3, and 4
                    // for every other value.
                    if (afOverride != null) {
                        requestedAfMode = afOverride;
                    } else if (captureMode == 1 || captureMode != 3) {
                        requestedAfMode = 4;
                    }

                    Pair[] entries = new Pair[3];

                    entries[0] = new Pair(
                            CaptureRequest.CONTROL_AE_MODE,
                            CapabilityQueries.aeModeFor(controlState.camera.metadata, aeMode)
                    );

                    // Fall back to the next supported AF mode
                    CameraProperties properties = controlState.camera.metadata;
                    // Fallback order is the requested mode if supported, else 4 if supported, else
                    // 1, else 0. For example, requesting 3 when only 0 and 1 are supported gives
                    // 1.
                    if (CapabilityQueries.afModes(properties).contains(requestedAfMode)) {
                        afMode = requestedAfMode;
                    } else if (!CapabilityQueries.afModes(properties).contains(4)) {
                        afMode = CapabilityQueries.afModes(properties).contains(one) ? 1 : 0;
                    }

                    entries[1] = new Pair(
                            CaptureRequest.CONTROL_AF_MODE,
                            Integer.valueOf(afMode)
                    );

                    CameraProperties awbProperties = controlState.camera.metadata;
                    // AWB is 1 when the camera lists mode 1 and 0 otherwise.
                    int awbMode = !CapabilityQueries.awbModes(awbProperties).contains(one) && !CapabilityQueries.awbModes(awbProperties).contains(one) ? 0 : 1;
                    entries[2] = new Pair(
                            CaptureRequest.CONTROL_AWB_MODE,
                            Integer.valueOf(awbMode)
                    );
                    Map requests = MapsKt.mapOf(entries);

                    try {
                        // The listener list is copied under the lock so later changes do not
                        // affect the completion callback, which gets the copy and the control
                        // state.
                        Deferred pendingResult = session.submit(requests, LockMode.DEFAULT, RequestDefaults.regions);
                        List listeners;

                        synchronized (controlState.lock) {
                            listeners = CollectionsKt.toList(controlState.listeners);
                        }

                        CompletionLambda completion = new CompletionLambda(27, listeners, controlState);

                        Job job = (Job) pendingResult;
                        // The callback runs once the submitted request's job completes, whether
                        // normally, by failure or by cancellation.
                        job.invokeOnCompletion(completion);

                    } catch (Exception e) {
                        // A submit failure is reported through fail instead of leaving
                        // invokeSuspend.
                        controlState.fail(e);
                    }
                }
                return Unit.INSTANCE;
            }

            default: {

                ResultChecks.throwOnFailure(obj);
                CameraGroup group = (CameraGroup) this.firstArg;
                EventWrapper wrapper = (EventWrapper) this.secondArg;
                SessionEvent event = wrapper.event;
                // getClass forces a NullPointerException on a null event before it reaches the
                // group.
                event.getClass();
                group.apply(event);
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
