package unnamed;

/**
 * The camera a use case is bound to, with its metadata.
 */
public final class BoundCamera {
    public final CameraProperties metadata;

    public BoundCamera(CameraProperties metadata) {
        this.metadata = metadata;
    }

    public CameraProperties getCameraInfo() {
        return this.metadata;
    }
}
