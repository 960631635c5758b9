package unnamed;

/**
 * The camera closed, for reason.
 */
public final class ClosedStatus implements CameraStatus {
    public final Object reason;

    public ClosedStatus(Object reason) {
        this.reason = reason;
    }
}
