/*
 * Runs one of several suspend bodies, picked by caseIndex, as a state machine that is driven by
 * hand; most bodies work on the object kept in receiver. invoke asks create for a fresh instance
 * bound to the caller's completion and starts it through invokeSuspend with Unit. create copies
 * caseIndex and receiver into that instance; body 12 also gets its target index, body 16 gets the
 * value given to create, and the rest start at label 0. invokeSuspend reads label to find where to
 * continue. A body stores the next label before a suspending call and returns COROUTINE_SUSPENDED
 * when that call does. It continues later with the callee's result passed in as result.
 */
package unnamed

import android.app.Application
import android.app.Service
import android.util.Log
import android.widget.Magnifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.latencot.photolapse.PhotoLapseApp
import com.latencot.photolapse.session.RecordingService
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.json.JSONObject

// Several coroutine bodies share this class: caseIndex picks the body, label holds its resume point.
class ResumableLambda : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor and read by invoke, create and invokeSuspend, which all branch
     * on it. A new body therefore needs a matching branch in create and in invokeSuspend, or
     * create falls to the IdleReleaser cast.
     */
    val caseIndex: Int
    /**
     * The object the selected body works on. create casts it to the type that body expects, so a
     * receiver of the wrong type fails with a ClassCastException when create runs, before the body
     * starts. Body 16 overwrites it with the scope passed to create.
     */
    var receiver: Any? = null
    /**
     * Resume point: 0 on first entry, then whatever value a body stored just before its last
     * suspension. Body 12 never suspends and uses this field to hold the list index instead.
     */
    var label: Int = 0

    /**
     * Builds body 12 for a list state. The index goes into label, so branch 12 of create passes
     * label back in to carry the same index into the new copy.
     */
    constructor(
        listState: ListState,
        index: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseIndex = 12
        this.receiver = listState
        // label carries the target index for this body until it runs
        this.label = index
    }

    /**
     * Builds body 25 around a GraphCloser. caseIndex is fixed here rather than passed in.
     */
    constructor(
        completion: Continuation<Any?>?,
        closer: GraphCloser,
    ) : super(2, completion) {
        this.caseIndex = 25
        this.receiver = closer
    }

    /**
     * Builds body 16 with no receiver and passes the given arity to SuspendBlock. create then
     * fills receiver with the value it receives, and body 16 uses that value as its
     * CoroutineScope.
     */
    constructor(
        arity: Int,
        completion: Continuation<Any?>?,
    ) : super(arity, completion) {
        this.caseIndex = 16
    }

    /**
     * General constructor: caseIndex selects the body and receiver is the object that body casts
     * and uses. Several of the bodies below build new instances through it, for example body 2
     * creates body 3 for each backend.
     */
    constructor(
        receiver: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Creates a copy bound to completion with scope as create's value, then starts it with
     * invokeSuspend(Unit). The result returned to the caller depends on the body, as the branches
     * below show.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            // Body 12 finishes in one pass without suspending, so Unit is returned whatever
            // invokeSuspend produced.
            12 -> {
                (create(completion as Continuation<Any?>?, scope) as ResumableLambda).invokeSuspend(unit)
                unit
            }
            // For bodies 14 and 19, invokeSuspend's return value is discarded and
            // COROUTINE_SUSPENDED is reported to the caller instead. Every other body passes on
            // exactly what invokeSuspend returned.
            14, 19 -> {
                (create(completion as Continuation<Any?>?, scope) as ResumableLambda).invokeSuspend(unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(completion as Continuation<Any?>?, scope) as ResumableLambda).invokeSuspend(unit)
        }
    }

    /**
     * Returns a new instance with this caseIndex and receiver, bound to completion, so one
     * instance can act as a template for many runs. Only branch 16 reads value; the other branches
     * ignore it.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (caseIndex) {
            0 -> ResumableLambda(receiver as OpenWaiter, completion, 0)
            1 -> ResumableLambda(receiver as CollectingNode, completion, 1)
            2 -> ResumableLambda(receiver as BackendRegistry, completion, 2)
            3 -> ResumableLambda(receiver as ShutdownTask, completion, 3)
            4 -> ResumableLambda(receiver as CameraHandle, completion, 4)
            5 -> ResumableLambda(receiver as PendingWork, completion, 5)
            6 -> ResumableLambda(receiver as SuspendTask, completion, 6)
            7 -> ResumableLambda(receiver as TrackingNode, completion, 7)
            8 -> ResumableLambda(receiver as AnimationHost, completion, 8)
            9 -> ResumableLambda(receiver as Worker, completion, 9)
            10 -> ResumableLambda(receiver as CancelPair, completion, 10)
            11 -> ResumableLambda(receiver as AnimationHost, completion, 11)
            // label holds the target index here, not a resume point, so it is passed back through
            // the first constructor.
            12 -> ResumableLambda(receiver as ListState, label, completion)
            13 -> ResumableLambda(receiver as SessionListModel, completion, 13)
            14 -> ResumableLambda(receiver as MagnifierNode, completion, 14)
            15 -> ResumableLambda(receiver as ChannelOwner, completion, 15)
            // The scope passed to invoke becomes this copy's receiver. Body 16 then reads it as
            // the CoroutineScope whose isActive flag ends its frame loop.
            16 -> {
                val lambda = ResumableLambda(2, completion)
                lambda.receiver = value
                lambda
            }
            17 -> ResumableLambda(receiver as EffectLoop, completion, 17)
            18 -> ResumableLambda(receiver as RecordingService, completion, 18)
            19 -> ResumableLambda(receiver as TimeState, completion, 19)
            20 -> ResumableLambda(receiver as RecordingService, completion, 20)
            21 -> ResumableLambda(receiver as PointerHandlerNode, completion, 21)
            22 -> ResumableLambda(receiver as JobSlot, completion, 22)
            23 -> ResumableLambda(receiver as AwaitableJob, completion, 23)
            24 -> ResumableLambda(receiver as InputNode, completion, 24)
            // The two-argument (completion, closer) order picks the constructor that sets
            // caseIndex to 25.
            25 -> ResumableLambda(completion, receiver as GraphCloser)
            26 -> ResumableLambda(receiver as List<*>, completion, 26)
            else -> ResumableLambda(receiver as IdleReleaser, completion, 27)
        }
    }

    /**
     * Continues the body selected by caseIndex from the point recorded in label. result is the
     * value the last suspended call resumed with, and most bodies check it with
     * ResultChecks.throwOnFailure before any further work. Returning COROUTINE_SUSPENDED means the
     * body is still waiting. Any other value is the body's final result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Waits until the camera's state flow yields a value that the StatePredicate accepts,
            // then completes readySignal. The matched value itself is not used, so on resume at
            // label 1 the body goes straight to completing the signal.
            0 -> {
                val waiter = receiver as OpenWaiter
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // A label that is not one of this body's resume points is reported through
                        // Failures.illegalState. Most bodies below repeat the same check.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val cameraState = waiter.camera.state
                    val predicate = StatePredicate(2, null, 0)
                    label = 1
                    // If firstMatching returns without suspending, control falls through and
                    // readySignal completes during this same call.
                    if (FlowOps.firstMatching(cameraState, predicate, this) === suspended) {
                        return suspended
                    }
                }
                waiter.readySignal.complete()
                return Unit
            }
            // Collects node.events into an EventCollector bound to the node. The body returns Unit
            // once the collection finishes, either at once or after resuming at label 1.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val node = receiver as CollectingNode
                    val events = node.events
                    val collector = EventCollector(1, node)
                    label = 1
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Shuts down every registered backend. For each entry it cancels the control job and
            // starts body 3 with async on that backend's own scope. It then waits for all of those
            // deferreds together and returns Unit.
            2 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val registry = receiver as BackendRegistry
                    // label is set before the loop because awaitAll is the only suspension point
                    // in this body. Resuming at 1 therefore goes straight to returning Unit.
                    label = 1
                    Log.d("CXCP", "CameraBackends#shutdown")
                    val backends = registry.backends
                    val size = backends.size
                    // The list is sized to the map. With no backends, awaitAll receives an empty
                    // list.
                    val list = ArrayList<Any?>(size)
                    for (entry in backends.entries) {
                        val value = entry.value as BackendEntry
                        Log.d("CXCP", "Camera2Backend#shutdownAsync")
                        // The control job is cancelled before body 3 is launched, so the shutdown
                        // task for each backend starts after cancellation has been requested.
                        Scopes.cancel(value.control.job, null)
                        // The BackendEntry becomes body 3's receiver. That body's create casts it
                        // to ShutdownTask, so the entry must also satisfy that type.
                        list.add(Launcher.async(value.coroutines.scope, null, ResumableLambda(value, null, 3), 3))
                    }
                    val awaited = AwaitOps.awaitAll(list, this)
                    // Any result from awaitAll that is not a suspension is replaced by Unit, so
                    // the deferreds' values never reach the caller.
                    if ((if (awaited !== suspended) unit else awaited) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Two steps: await the task's done signal (label 1), then delay for 2000 ms (label 2).
            // Resuming at 1 continues to the delay. Resuming at 2 returns Unit. The pause
            // therefore begins only after done completes.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val done = (receiver as ShutdownTask).done
                    label = 1
                    if (done.await(this) === suspended) {
                        return suspended
                    }
                }
                label = 2
                if (StdHelpers.delay(2000L, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Waits for a camera status that the predicate accepts and converts it into an
            // OpenOutcome. An opened status keeps the camera. A closed or error status releases
            // the camera first, and the outcome carries the reason or the error.
            4 -> {
                val camera = receiver as CameraHandle
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val awaited: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val cameraState = camera.state
                    val predicate = StatePredicate(2, null, 2)
                    label = 1
                    awaited = FlowOps.firstMatching(cameraState, predicate, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                // awaited holds either the direct return value or the resumed result, so the
                // status checks behave the same on both paths.
                val status = awaited as CameraStatus
                if (status is OpenedStatus) {
                    return OpenOutcome(camera, null, 2)
                }
                if (status is ClosedStatus) {
                    camera.release()
                    val reason = status.reason
                    return OpenOutcome(null, reason, 1)
                }
                if (status is ErrorStatus) {
                    camera.release()
                    val error = status.error
                    return OpenOutcome(null, error, 1)
                }
                // A pending status at this point is treated as a failure: the camera is released,
                // and the thrown IllegalStateException names the status.
                if (status is PendingStatus) {
                    camera.release()
                    val message = "Unexpected CameraState: $status"
                    throw IllegalStateException(message)
                }
                // Reached only for a CameraStatus that matches none of the four kinds checked
                // above.
                Failures.noWhenBranch()
                return null
            }
            // Returns the deferred's value, either directly when await completes at once, or as
            // the result passed in when resuming at label 1.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val deferred = (receiver as PendingWork).deferred
                    label = 1
                    value = deferred.await(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Runs task.execute on this continuation and returns its value, either immediately or
            // as the result this body is resumed with.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = receiver as SuspendTask
                    label = 1
                    value = task.execute(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Collects the node's input stream with a RefCallback. That callback shares three
            // ValueRef holders, created new for this run, with the node, so no ref state carries
            // over between runs.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val first = ValueRef()
                    val second = ValueRef()
                    val third = ValueRef()
                    val node = receiver as TrackingNode
                    val stream = node.input.stream
                    val callback = RefCallback(first, second, third, node, 2)
                    label = 1
                    // The first pass returns COROUTINE_SUSPENDED whatever collect returns. The
                    // body ends with Unit when it is resumed at label 1.
                    EventStream.collect(stream, callback, this)
                    value = suspended
                }
                return value
            }
            // Applies ApplyMode.DEFAULT to the animation host and returns Unit once applyMode
            // finishes. Any value applyMode returns without suspending is dropped.
            8 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val host = receiver as AnimationHost
                    label = 1
                    val applied = host.applyMode(ApplyMode.DEFAULT, this)
                    if ((if (applied !== suspended) unit else applied) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs the worker through JobOps.runWorker on this continuation. The body ends with
            // Unit once that call returns or is resumed.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = receiver as Worker
                    label = 1
                    if (JobOps.runWorker(worker, null, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Stops pair.first and then pair.second, skipping either one when it is null. Label 1
            // marks the point after the first stop and label 2 the point after the second.
            // Resuming at 1 therefore moves on to second, and resuming at 2 ends the body.
            10 -> {
                val unit = Unit
                val pair = receiver as CancelPair
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val first = pair.first
                    if (first != null) {
                        label = 1
                        first.stop()
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached after the first stop or on resume at label 1. A null second ends the
                // body here with Unit.
                val second = pair.second
                if (second == null) {
                    return unit
                }
                label = 2
                second.stop()
                if (unit !== suspended) {
                    return unit
                }
                return suspended
            }
            // Animates the host's animatable toward 0 using the spring spec built below and an
            // AnimationCallback. The body returns Unit once the animation call finishes or
            // resumes.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = (receiver as AnimationHost).animatable as AnimatedFloat
                    val start = 0.0f
                    val spec = Specs.spring(0.0f, 400.0f, 0.5f, 1)
                    label = 1
                    if (Animations.animate(animatable, start, spec, AnimationCallback(24), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Scrolls the list to the index held in label, at offset 0, in a single pass. The
            // prefetcher is cleared only when the position changes. Example: at index 5 offset 0
            // with target 5 nothing is cancelled, but at index 5 offset 20 the prefetcher is
            // cleared.
            12 -> {
                ResultChecks.throwOnFailure(result)
                val listState = receiver as ListState
                val index = label
                val position = listState.position
                if (position.index.intValue() != index || position.offset.intValue() != 0) {
                    val prefetcher = listState.prefetcher
                    prefetcher.cancelAll()
                    prefetcher.pending = null
                }
                // The position is written even when it is unchanged, and lastKey is cleared after
                // it. A remeasure is forced only when a remeasurement object is attached; null
                // means there is none to notify.
                position.update(index, 0)
                position.lastKey = null
                val remeasurement = listState.remeasurement
                remeasurement?.forceRemeasure()
                return Unit
            }
            // Loads the session list. It first sets a loading flag in the UI state, then runs the
            // repository query on Dispatchers.IO. It then scans the store's root directory for
            // session manifests and publishes the query items together with the kept sessions.
            // Discarded sessions are handed to the store's scope, and one ItemTask is launched per
            // item.
            13 -> {
                val model = receiver as SessionListModel
                val uiState = model.state
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Compare-and-set loop: it rereads the value and retries whenever another
                    // writer changed it between the read and the swap, so a concurrent update is
                    // not lost.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, SessionListState.copy(current as SessionListState, true, null, null, null, 14))) {
                            break
                        }
                    }
                    val repository = model.repository
                    label = 1
                    // The repository query runs on the IO dispatcher and resumes here with its list as
                    // result.
                    loaded = Launcher.withContext(Dispatchers.IO, QueryBlock(repository, null, 9), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // loaded is the query's result from either path. The cast to List fails if the
                // query returned anything else.
                val items = loaded as List<*>
                // retried until the state update wins
                while (true) {
                    // The directory scan sits inside the retry loop, so a failed swap rereads the
                    // files and rebuilds the lists from the current value.
                    val current = uiState.value
                    val listState = current as SessionListState
                    val store = model.store
                    // File.listFiles returns null when root is not a directory or cannot be
                    // listed. That case ends up as an empty manifest list rather than an error.
                    val files = store.paths.root.listFiles()
                    var manifests: Iterable<*>?
                    if (files != null) {
                        val directories = ArrayList<File>()
                        for (file in files) {
                            if (file.isDirectory) {
                                directories.add(file)
                            }
                        }
                        val readable = ArrayList<SessionManifest>()
                        for (directory in directories) {
                            // A directory without a session.json file is skipped without logging.
                            // One whose manifest cannot be read or parsed is logged and then
                            // skipped.
                            val manifestFile = File(directory, "session.json")
                            val manifest: SessionManifest?
                            if (!manifestFile.isFile) {
                                manifest = null
                            } else {
                                var parsed: Any?
                                try {
                                    val text = manifestFile.readText()
                                    val json = JSONObject(text)
                                    val id = json.getString("id")
                                    val createdAt = json.getLong("createdAt")
                                    val frameRate = json.getInt("frameRate")
                                    val width = json.getInt("width")
                                    val height = json.getInt("height")
                                    val keepFrames = json.getBoolean("keepFrames")
                                    val pendingVideoUri = json.getString("pendingVideoUri")
                                    val frameCount = json.getInt("frameCount")
                                    parsed = SessionManifest(id, directory, createdAt, frameRate, width, height, keepFrames, pendingVideoUri, frameCount)
                                } catch (e: Throwable) {
                                    parsed = FailureResult(e)
                                }
                                val error = ResultOps.exceptionOrNull(parsed)
                                if (error != null) {
                                    Log.e("SessionStore", "unreadable manifest in $directory", error)
                                }
                                if (parsed is FailureResult) {
                                    parsed = null
                                }
                                manifest = parsed as SessionManifest?
                            }
                            if (manifest != null) {
                                readable.add(manifest)
                            }
                        }
                        // Sorting happens before the split, so kept preserves the ManifestOrder
                        // ordering.
                        manifests = readable.sortedWith(ManifestOrder(10))
                    } else {
                        manifests = null
                    }
                    if (manifests == null) {
                        manifests = emptyList<Any?>()
                    }
                    val kept = ArrayList<Any?>()
                    val discarded = ArrayList<Any?>()
                    for (item in manifests) {
                        val manifest = item as SessionManifest
                        // A session is kept only when keepFrames is true and frameCount is above
                        // 0. For example, keepFrames true with frameCount 0 is discarded, and so
                        // is any manifest with keepFrames false.
                        if (manifest.keepFrames && manifest.frameCount > 0) {
                            kept.add(item)
                            continue
                        }
                        discarded.add(item)
                    }
                    // The discarded sessions' removals and the item tasks are launched only after
                    // the swap succeeds, so each gets exactly one launch per run of this body.
                    if (uiState.compareAndSet(current, SessionListState.copy(listState, false, items, null, kept, 4))) {
                        for (item in discarded) {
                            val manifest = item as SessionManifest
                            Launcher.launch(store.scope, null, null, ScopedBlock(store, manifest, null, 22), 3)
                        }
                        for (item in items) {
                            // ItemTask runs in the model's own scope, and there is one per item
                            // from the repository query, not per manifest.
                            Launcher.launch(Scopes.scopeOf(model), null, null, ItemTask(model, item as SessionItem, null, 1), 3)
                        }
                        return Unit
                    }
                }
            }
            // Keeps the platform Magnifier in step with update requests. It receives from
            // node.updateRequests (label 1), waits for the next frame (label 2), and calls update
            // on the magnifier after that frame. A null magnifier skips the frame wait, and a null
            // request channel skips the receive.
            14 -> {
                val node = receiver as MagnifierNode
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Resuming at label 1 jumps straight to the loop below. Resuming at label 2 first
                // applies the magnifier update and then waits for the next request.
                run resume@{
                    if (state != 0) {
                        if (state == 1) {
                            ResultChecks.throwOnFailure(result)
                            return@resume
                        }
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        val magnifier = node.magnifier
                        if (magnifier != null) {
                            (magnifier.widget as Magnifier).update()
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    val requests = node.updateRequests
                    if (requests != null) {
                        label = 1
                        if (UpdateChannel.receive(requests, this) === suspended) {
                            return suspended
                        }
                    }
                }
                while (true) {
                    if (node.magnifier != null) {
                        val frame = FrameCallback(0)
                        label = 2
                        val context = savedContext
                        // Whenever the frame wait or the receive suspends, the loop breaks and the
                        // body returns COROUTINE_SUSPENDED. The loop keeps running in the same
                        // call only while both complete at once.
                        if (FlowOps.frameClock(context).withFrame(FrameAdapter(1, frame), this) === suspended) {
                            break
                        }
                        val magnifier = node.magnifier
                        if (magnifier != null) {
                            (magnifier.widget as Magnifier).update()
                        }
                    }
                    val requests = node.updateRequests
                    if (requests != null) {
                        label = 1
                        if (UpdateChannel.receive(requests, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Runs a ChannelBlock over the owner's channel inside Scopes.scoped and returns that
            // block's result, directly or after resuming at label 1.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (receiver as ChannelOwner).channel
                    label = 1
                    value = Scopes.scoped(ChannelBlock(channel, null, 27), this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Waits one frame at a time for as long as the scope's context is active, and returns
            // Unit once it is not. A new FrameCallback is built on each pass.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                }
                while (true) {
                    if (!scope.coroutineContext.isActive) {
                        return Unit
                    }
                    val frame = FrameCallback(0)
                    // The scope is stored back in receiver before suspending, so the pass that
                    // resumes at label 1 can read it again.
                    receiver = scope
                    label = 1
                    val context = savedContext
                    if (FlowOps.frameClock(context).withFrame(frame, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Hands this continuation to EffectLoop.runLoop and reports COROUTINE_SUSPENDED on the
            // first pass. The body ends with Unit when it is resumed at label 1.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loop = receiver as EffectLoop
                    label = 1
                    EffectLoop.runLoop(loop, this)
                    value = suspended
                }
                return value
            }
            // Starts body 20 for the same service without dispatching, inside a ScopedContinuation
            // built from this continuation and its context. Returns Unit once that call finishes
            // or resumes.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as RecordingService
                    label = 1
                    val block = ResumableLambda(owner, null, 20)
                    val scoped = ScopedContinuation(this, requireContext())
                    if (Starters.startUndispatched(scoped, true, scoped, block) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Writes the current wall-clock time in milliseconds into the TimeState, then delays
            // for 1000 ms, and repeats while the delay completes without suspending. Resuming at
            // label 1 re-enters the same loop, so the time is written again after each delay.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    do {
                        (receiver as TimeState).value = System.currentTimeMillis()
                        label = 1
                    } while (StdHelpers.delay(1000L, this) !== suspended)
                    value = suspended
                }
                return value
            }
            20 -> {
                // The service's application object must be the app's own Application subclass, and
                // its sessionStore value must be a SessionStore, or the casts below fail.
                val service: Service = receiver as RecordingService
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val application: Application = service.application
                    val updates = ((application as PhotoLapseApp).sessionStore.value as SessionStore).updates
                    // Collects the store's updates through FlowOps.collectLatest, with a
                    // ProcessingContinuation for this service as the collector. The body returns
                    // Unit when the collection ends.
                    val block = ProcessingContinuation(service, null, 11)
                    label = 1
                    if (FlowOps.collectLatest(updates, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the node's PointerInputEventHandler on this continuation and returns Unit when
            // the handler finishes. Labels 1 and 2 both resume straight to the end.
            21 -> {
                val node = receiver as PointerHandlerNode
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler: PointerInputEventHandler = node.pointerInputHandler
                    label = 2
                    // the handler's suspending invoke runs on this continuation with the node as its scope
                    val block: suspend PointerInputScope.() -> Unit = { with(handler) { invoke() } }
                    @Suppress("UNCHECKED_CAST")
                    if (block.startCoroutineUninterceptedOrReturn(node, this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a ProcessingContinuation for the JobSlot inside Scopes.scoped. Its result is
            // discarded and the body returns Unit.
            22 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = receiver as JobSlot
                    label = 1
                    val awaited = Scopes.scoped(ProcessingContinuation(task, null, 5), this)
                    if ((if (awaited !== suspended) unit else awaited) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Awaits the job and returns its value, either directly or as the result passed in
            // when resuming at label 1.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val job = receiver as AwaitableJob
                    label = 1
                    value = job.await(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            // Collects the node's input stream into an InputCallback that shares one new ValueRef
            // with the node. Like body 7, it reports COROUTINE_SUSPENDED on the first pass and
            // Unit after resuming at label 1.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ref = ValueRef()
                    val node = receiver as InputNode
                    val stream = node.input.stream
                    val callback = InputCallback(7, ref, node)
                    label = 1
                    EventStream.collect(stream, callback, this)
                    value = suspended
                }
                return value
            }
            // Closes the closer's executor resources once, then stops the surface manager and
            // suspends until its stop signal completes.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (Log.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "Closing " + (receiver as GraphCloser))
                    }
                    val resources = (receiver as GraphCloser).resources
                    // tryClose guards the executor shutdown, so a repeated close skips it but
                    // still reaches the surface-manager stop below.
                    if (resources.closed.tryClose()) {
                        val executor = resources.executor()
                        // An AutoCloseable executor is closed directly. Otherwise an
                        // ExecutorService other than the common ForkJoinPool is shut down and
                        // waited on here. Any other executor type is reported through
                        // Failures.unexpectedType.
                        if (executor is AutoCloseable) {
                            executor.close()
                        } else {
                            if ((executor as Any?) !is ExecutorService) {
                                Failures.unexpectedType()
                                return null
                            }
                            val service = executor as ExecutorService
                            // The common ForkJoinPool is shared by the whole process, so it is
                            // left running.
                            if (service !== ForkJoinPool.commonPool()) {
                                var interrupted = false
                                var terminated = service.isTerminated
                                if (!terminated) {
                                    service.shutdown()
                                    while (!terminated) {
                                        try {
                                            // Waits in one-day slices until the executor
                                            // terminates. The first interrupt escalates to
                                            // shutdownNow and later ones are absorbed. The
                                            // thread's interrupt flag is set again afterwards so
                                            // callers still see the interrupt.
                                            terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                        } catch (e: InterruptedException) {
                                            if (!interrupted) {
                                                service.shutdownNow()
                                                interrupted = true
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt()
                                    }
                                }
                            }
                        }
                    }
                    val manager = (receiver as GraphCloser).surfaceManager.value as SurfaceManager
                    // Under the manager's lock, a stop that is already in progress is reused. A
                    // second caller awaits the same CompletionSignal instead of repeating the
                    // teardown.
                    val stopSignal = synchronized(manager.lock) {
                        val current = manager.stopSignal
                        if (current != null) {
                            if (Log.isLoggable("CXCP", Log.WARN)) {
                                Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                            }
                            current
                        } else {
                            // First stop: cancel the job, clear the surfaces and the pending
                            // value, store the new signal, then call release. All of this happens
                            // while the lock is held.
                            val job = manager.job
                            job?.cancel(null)
                            manager.surfaces.clear()
                            manager.pending = null
                            val created = CompletionSignal()
                            manager.stopSignal = created
                            manager.release()
                            created
                        }
                    }
                    label = 1
                    // The await sits outside the synchronized block, since a suspension point is
                    // not allowed while a monitor is held.
                    if (stopSignal.await(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Turns each source's values() into a stream, merges those streams, and returns the
            // first value that the merged stream yields.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sources = receiver as List<*>
                    // Presizes the stream list from the sources. An empty source list still builds
                    // a MergedStream, just with no inputs.
                    val count = CollectionOps.sizeOrDefault(sources)
                    val streams = ArrayList<Any?>(count)
                    for (source in sources) {
                        streams.add(Streams.of((source as ValueSource).values()))
                    }
                    // MergedStream receives a copy of the list, so later changes to streams do not
                    // reach it.
                    val copy = ArrayList<Any?>(streams)
                    val context = EmptyCoroutineContext
                    val merged = MergedStream(copy, false, context)
                    label = 1
                    value = FlowOps.firstValue(merged, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                // Body 27: waits 1000 ms, then releases the IdleReleaser if it is still idle.
                // Under the releaser's lock it does nothing when the releaser is already released
                // or activeCount is non-zero. For example, an activeCount of 1 after the delay
                // leaves it held.
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (StdHelpers.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                val releaser = receiver as IdleReleaser
                synchronized(releaser.lock) {
                    if (releaser.released || releaser.activeCount != 0) {
                        return Unit
                    }
                    // onRelease fires after the lock is left, and only on the pass that set
                    // released here. A second expiry therefore finds released true and does not
                    // fire it again.
                    releaser.pending = null
                    releaser.released = true
                }
                (receiver as IdleReleaser).onRelease.fire()
                return Unit
            }
        }
    }
}
