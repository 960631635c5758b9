/*
 * Exposes a state flow of whether the screen is in portrait, along with the scope that the model
 * runs in.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the screen is in portrait, as MultiAction kind 17 reports configuration changes.
 */
public final class OrientationModel {
    public final CoroutineScope scope;
    /**
     * Starts as true until the first update arrives; MutableStateFlow drops any update equal to
     * the current value.
     */
    public final MutableStateFlow<Boolean> portrait = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public OrientationModel(CoroutineScope scope) {
        this.scope = scope;
    }
}
