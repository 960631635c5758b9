/*
 * Holds the camera's 3A control settings and the listeners that learn how each submit ends. update
 * takes a new request id under lock and launches a ProcessingContinuation in scope to submit the
 * controls. fail passes an error to a snapshot of the listeners. resolveAeMode turns flash, torch
 * and an optional override into the AE mode to send.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The camera's 3A controls (flash, torch, capture mode and overrides) and the session they are
 * sent to. Listeners (Function1 of the failure, null on success) hear how each submit ends.
 */
public final class ControlState {
    public final Object lock = new Object();
    public final CoroutineScope scope;
    public final BoundCamera camera;
    /**
     * Guarded by lock; fail copies it under lock before calling out.
     */
    public final List<Object> listeners = new ArrayList<>();
    public CaptureSession session;
    public long requestId;
    public int captureMode;
    /**
     * Any flash mode other than 0 or 1, this default of 2 included, resolves to AE mode 1.
     */
    public int flashMode = 2;
    public boolean torchEnabled;
    public Integer aeOverride;
    public Integer afOverride;

    public ControlState(CoroutineScope scope, BoundCamera camera) {
        this.scope = scope;
        this.camera = camera;
    }

    // Submits the controls again under a new request id, which makes older pending requests stale.
    public void update() {
        RequestToken token;
        synchronized (this.lock) {
            // The increment happens under lock, so concurrent updates get distinct ids; the token
            // carries the id into the launched coroutine.
            token = new RequestToken(++this.requestId);
        }
        Launcher.launch(this.scope, null, null, new ProcessingContinuation(null, this, token, 13), 3);
    }

    public void fail(Throwable error) {
        List<Object> snapshot;
        synchronized (this.lock) {
            // Listeners run outside the lock on a copy, so a listener can change the list or call
            // back into this state while it runs.
            snapshot = new ArrayList<>(this.listeners);
        }
        for (Object listener : snapshot) {
            ((Function1) listener).invoke(error);
        }
    }

    // An override wins; the torch needs plain AE on (1); flash modes 0 (auto) and 1 (on) map to
    // AE modes 2 and 3, and off to 1.
    public int resolveAeMode(int flashMode, boolean torchEnabled, Integer aeOverride) {
        if (aeOverride != null) {
            return aeOverride;
        }
        // The torch is checked before the flash mode, so torch on with flash auto (0) still gives
        // 1, not 2.
        if (torchEnabled) {
            return 1;
        }
        return flashMode == 0 ? 2 : flashMode == 1 ? 3 : 1;
    }
}
