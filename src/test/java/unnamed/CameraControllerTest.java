/*
 * Tests CameraController's binding, zoom, exposure lock and torch handling under Robolectric,
 * using a PreviewView and a lifecycle owner held at RESUMED. Each test binds through the suspend
 * bindCamera with a hand-written continuation and idles the main looper so that binding and
 * LiveData updates finish. It then reads both the controller's LiveData and the state the Camera's
 * control records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.latencot.photolapse.PhotoLapseApp;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    private final PhotoLapseApp app = (PhotoLapseApp) RuntimeEnvironment.getApplication();
    private final CameraController controller = new CameraController(app);
    private final PreviewView view = new PreviewView(app);
    private final LifecycleOwner owner = new LifecycleOwner() {
        // createUnsafe skips the main-thread checks, so the state can be set in an initializer;
        // RESUMED lets binding proceed.
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
        { registry.setCurrentState(Lifecycle.State.RESUMED); }
        @Override public Lifecycle getLifecycle() { return registry; }
    };

    // Binds on a device whose zoom reaches 8 and runs the main looper until bindCamera returns.
    private Camera bind() {
        // Every bind sees a maximum zoom of 8, the limit the clamping tests rely on.
        Camera.maxZoomRatio = 8f;
        Object[] result = new Object[1];
        // Calls the suspend function from Java; the continuation records what it is resumed with,
        // which is Unit on success or a failure result otherwise.
        controller.bindCamera(owner, view, 1, new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object value) { result[0] = value; }
        });
        // Binding completes on the main looper, so result stays empty until the looper is idled.
        idle();
        // Fails if bindCamera is still suspended or finished with an exception.
        assertEquals(Unit.INSTANCE, result[0]);
        return controller.getCamera();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float zoom() {
        return controller.getZoomRatioLive().getValue();
    }

    @Test
    public void bindAttachesPreviewAndAnalysisAndFollowsZoom() {
        Camera camera = bind();
        Preview preview = (Preview) camera.useCases.get(0);
        ImageAnalysis analysis = (ImageAnalysis) camera.useCases.get(1);
        assertSame(view.surfaceProvider, preview.surfaceProvider);
        // Preview and analysis share one resolution selector that prefers 16:9.
        assertSame(preview.resolutionSelector, analysis.resolutionSelector);
        assertEquals(AspectRatio.RATIO_16_9, analysis.resolutionSelector.aspectRatioStrategy.preferredAspectRatio);
        assertEquals(1, preview.targetRotation);
        // Analysis blocks the producer with a queue of 2 frames rather than dropping frames.
        assertEquals(ImageAnalysis.STRATEGY_BLOCK_PRODUCER, analysis.backpressureStrategy);
        assertEquals(2, analysis.imageQueueDepth);
        assertSame(analysis, controller.getImageAnalysis());
        assertEquals(8f, controller.getMaxZoomRatioLive().getValue(), 0f);
        // Zoom changes made on the camera itself must flow back into the controller's LiveData
        // after idling.
        camera.cameraControl.setZoomRatio(3f);
        idle();
        assertEquals(3f, zoom(), 0f);
    }

    @Test
    public void rebindReappliesZoomAndLeavesTheOldCamera() {
        Camera first = bind();
        // A zoom set between binds must be reapplied to the new camera.
        controller.setZoomRatio(3f);
        Camera second = bind();
        assertEquals(3f, second.cameraControl.zoomRatio, 0f);
        // The first camera is unbound, and its later zoom change is ignored, so zoom stays at 3.
        assertTrue(first.useCases.isEmpty());
        first.cameraControl.setZoomRatio(5f);
        idle();
        assertEquals(3f, zoom(), 0f);
    }

    @Test
    public void zoomIsClampedToTheReportedMaximum() {
        // With no camera bound, 3 is not taken up and zoom stays at 1.
        controller.setZoomRatio(3f);
        assertEquals(1f, zoom(), 0f);
        Camera camera = bind();
        // 10 is clamped down to the reported maximum of 8, and 0.5 is clamped up to 1.
        controller.setZoomRatio(10f);
        assertEquals(8f, camera.cameraControl.zoomRatio, 0f);
        assertEquals(8f, zoom(), 0f);
        controller.setZoomRatio(0.5f);
        assertEquals(1f, camera.cameraControl.zoomRatio, 0f);
        assertEquals(1f, zoom(), 0f);
    }

    @Test
    public void lockedZoomIsLeftAlone() {
        Camera camera = bind();
        controller.setZoomRatio(2f);
        // While zoom is locked, setZoomRatio changes neither the controller nor the camera: the
        // request for 5 is ignored and 2 stays.
        controller.setZoomLocked(true);
        controller.setZoomRatio(5f);
        assertEquals(2f, controller.getZoomRatio(), 0f);
        assertEquals(2f, camera.cameraControl.zoomRatio, 0f);
    }

    @Test
    public void aeAwbLockReachesTheBoundCamera() {
        // A lock requested before binding is not applied at bind time, so AE lock reads false
        // until it is set again.
        controller.setAeAwbLock(true);
        Camera camera = bind();
        assertEquals(false, camera.cameraControl.captureRequestOptions.options.get(CaptureRequest.CONTROL_AE_LOCK));
        // Setting the lock again with a camera bound writes both the AE and AWB lock options.
        controller.setAeAwbLock(true);
        Map<CaptureRequest.Key<?>, Object> options = camera.cameraControl.captureRequestOptions.options;
        assertEquals(true, options.get(CaptureRequest.CONTROL_AE_LOCK));
        assertEquals(true, options.get(CaptureRequest.CONTROL_AWB_LOCK));
    }

    @Test
    public void unbindTurnsTheTorchOffAndStopsFollowing() {
        Camera camera = bind();
        // The torch is switched on first so the test can see unbind switch it off.
        camera.cameraControl.enableTorch(true);
        controller.unbind();
        assertFalse(camera.cameraControl.torch);
        assertFalse(controller.getTorchLive().getValue());
        assertTrue(camera.useCases.isEmpty());
        assertNull(controller.getCamera());
        // After unbind, zoom changes on the camera no longer reach the controller, which stays at
        // 1.
        camera.cameraControl.setZoomRatio(4f);
        idle();
        assertEquals(1f, zoom(), 0f);
    }
}
