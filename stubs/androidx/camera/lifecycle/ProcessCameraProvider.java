// A small stand-in for CameraX's ProcessCameraProvider (not Google's code): binds use cases to the stand-in device.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<Camera> bound = new ArrayList<>();

    // One provider a process, ready at once.
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // The selector is ignored and each call makes a new camera; CameraX adds to the existing
        // camera for the same owner and selector.
        Camera camera = new Camera();
        camera.useCases.addAll(Arrays.asList(useCases));
        bound.add(camera);
        // The camera follows its owner: destroying the owner unbinds the camera's use cases.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) camera.useCases.clear();
        });
        return camera;
    }

    public void unbindAll() {
        for (Camera camera : bound) camera.useCases.clear();
        bound.clear();
    }
}
