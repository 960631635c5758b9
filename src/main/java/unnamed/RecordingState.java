package unnamed;

/**
 * The recording's state as the session store publishes it; IDLE when nothing records.
 */
public class RecordingState {
    /**
     * There is one shared idle instance, so idleness can be checked by identity.
     */
    public static final RecordingState IDLE = new RecordingState();
}
