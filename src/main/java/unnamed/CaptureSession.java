package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for the camera device's capture session (no device here): it keeps the request
 * parameters submitted to it and reports each submit as applied at once.
 */
public final class CaptureSession {
    public final Map<Object, Object> parameters = new ConcurrentHashMap<>();

    public Deferred submit(Map requests, LockMode lockMode, List regions) {
        this.parameters.putAll(requests);
        return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
    }
}
