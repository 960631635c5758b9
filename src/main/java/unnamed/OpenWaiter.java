/*
 * Pairs a camera handle with a completion signal that is created together with the waiter.
 */
package unnamed;

/**
 * Completes readySignal once camera is open (body 0).
 */
public final class OpenWaiter {
    public final CameraHandle camera;
    public final CompletionSignal readySignal = new CompletionSignal();

    public OpenWaiter(CameraHandle camera) {
        this.camera = camera;
    }
}
