/*
 * Binds the back camera to a lifecycle with a 16:9 preview and an image-analysis use case, and
 * publishes zoom, torch, exposure-lock and focus state as StateFlows. Zoom ratio, torch and
 * exposure lock are kept in this object, so they survive a rebind: bindCamera re-applies them to
 * each newly bound camera. CameraX zoom updates reach the flows through a single observer, which
 * is moved to each new camera's zoom LiveData. unbind turns the torch off, detaches the observer
 * and releases the camera and analysis references.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.latencot.photolapse.PhotoLapseApp
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraController(private val app: PhotoLapseApp) {

    private val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
    var imageAnalysis: ImageAnalysis? = null

    // When true, setZoomRatio is ignored.
    @Volatile var zoomLocked = false

    private var resetCounter = 0

    /**
     * Holds the LiveData the zoom observer is attached to, so the observer can be detached before
     * a new camera is observed or on unbind.
     */
    private var zoomStateSource: LiveData<ZoomState>? = null

    /**
     * Written by the zoom observer and by setZoomRatio, and read again in bindCamera to restore
     * zoom on a newly bound camera.
     */
    @Volatile var zoomRatio = 1f
        private set

    private val zoomRatioState = MutableStateFlow(1f)
    val zoomRatioLive: StateFlow<Float> = zoomRatioState.asStateFlow()

    /**
     * Starts at 1f, so until CameraX reports a zoom state, setZoomRatio clamps every request to
     * 1f; for example, setZoomRatio(3f) stores 1f.
     */
    private val maxZoomRatioState = MutableStateFlow(1f)
    val maxZoomRatioLive: StateFlow<Float> = maxZoomRatioState.asStateFlow()

    private val exposureLockState = MutableStateFlow(false)
    val exposureLockLive: StateFlow<Boolean> = exposureLockState.asStateFlow()

    private val torchState = MutableStateFlow(false)
    val torchLive: StateFlow<Boolean> = torchState.asStateFlow()

    // Cleared whenever a camera is bound.
    private val focusResultState = MutableStateFlow<Boolean?>(null)
    val focusResultLive: StateFlow<Boolean?> = focusResultState.asStateFlow()

    // Mirrors the zoom state reported by CameraX into the flows above.
    private val zoomObserver = Observer<ZoomState> { zs ->
        zoomRatio = zs.zoomRatio
        zoomRatioState.value = zs.zoomRatio
        maxZoomRatioState.value = zs.maxZoomRatio
    }

    suspend fun bindCamera(lifecycleOwner: LifecycleOwner, previewView: PreviewView, rotation: Int) {
        val mainExecutor = app.mainExecutor
        val future = ProcessCameraProvider.getInstance(app)
        // Waits for the provider future, delivering the result on the main executor.
        val provider = suspendCancellableCoroutine<ProcessCameraProvider> { continuation ->
            future.addListener({
                try {
                    continuation.resume(future.get())
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }, mainExecutor)
            // Cancelling the coroutine cancels the provider future without interrupting it, so the
            // listener may then resume nothing.
            continuation.invokeOnCancellation { future.cancel(false) }
        }
        cameraProvider = provider

        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(
                AspectRatioStrategy(AspectRatio.RATIO_16_9, AspectRatioStrategy.FALLBACK_RULE_AUTO)
            )
            .build()

        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .build()
        preview.setSurfaceProvider(previewView.surfaceProvider)

        val imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
            .setImageQueueDepth(2)
            .build()

        // Releases the use cases of any earlier bind before the new preview and analysis are
        // bound.
        provider.unbindAll()
        val boundCamera = provider.bindToLifecycle(
            lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis
        )
        camera = boundCamera
        this.imageAnalysis = imageAnalysis
        focusResultState.value = null
        resetCounter = 0
        // Re-apply the current zoom, torch and exposure lock to the new camera.
        boundCamera.cameraControl.setZoomRatio(zoomRatio)
        boundCamera.cameraControl.enableTorch(torchState.value)
        // This must run after camera is assigned above, because setAeAwbLock reads camera and
        // returns early when it is null.
        setAeAwbLock(exposureLockState.value)
        // Detaches the observer from the previous camera's zoom LiveData, so only the new camera's
        // updates reach the flows.
        zoomStateSource?.removeObserver(zoomObserver)
        val zoomState = boundCamera.cameraInfo.zoomState
        // The observation ends automatically when lifecycleOwner is destroyed.
        zoomState.observe(lifecycleOwner, zoomObserver)
        zoomStateSource = zoomState
    }

    // Locks or unlocks AE and AWB together through Camera2 interop.
    @OptIn(ExperimentalCamera2Interop::class)
    fun setAeAwbLock(locked: Boolean) {
        // Without a bound camera nothing is sent; the stored lock state is applied at the next
        // bindCamera.
        val control = camera?.cameraControl ?: return
        val cam2 = Camera2CameraControl.from(control)
        val co = CaptureRequestOptions.Builder()
            .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, locked)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, locked)
            .build()
        cam2.setCaptureRequestOptions(co)
    }

    fun setZoomRatio(ratio: Float) {
        // While zoom is locked, neither the stored ratio nor the camera changes.
        if (zoomLocked) return
        // Keeps the ratio between 1 and the reported maximum; with a maximum of 8, a request of 10
        // becomes 8 and a request of 0.5 becomes 1.
        val clamped = ratio.coerceIn(1f, maxZoomRatioState.value)
        zoomRatio = clamped
        resetCounter = 0
        zoomRatioState.value = clamped
        // If no camera is bound, the ratio is only stored and is applied by the next bindCamera.
        camera?.cameraControl?.setZoomRatio(clamped)
    }

    fun unbind() {
        camera?.cameraControl?.enableTorch(false)
        // Resetting the stored torch state keeps the next bindCamera from turning the torch back
        // on.
        torchState.value = false
        zoomStateSource?.removeObserver(zoomObserver)
        zoomStateSource = null
        cameraProvider?.unbindAll()
        camera = null
        imageAnalysis = null
    }

}
