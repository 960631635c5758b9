/*
 * An immutable result that holds an open camera handle and a failure object; the defaults mask is
 * not kept.
 */
package unnamed;

/**
 * How opening a camera ended: the open camera, or the failure that closed it. defaults is the
 * mask of the omitted one (1 camera, 2 failure).
 */
public final class OpenOutcome {
    public final CameraHandle camera;
    public final Object failure;

    public OpenOutcome(CameraHandle camera, Object failure, int defaults) {
        this.camera = camera;
        this.failure = failure;
    }
}
