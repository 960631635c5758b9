package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A camera being opened: state starts as PendingStatus; release marks it given up.
 */
public final class CameraHandle {
    public final MutableStateFlow<CameraStatus> state = StateFlowKt.MutableStateFlow(new PendingStatus());
    public boolean released;

    public void release() {
        this.released = true;
    }
}
