/*
 * A flow collector that keeps a running count of press events minus release events, and mirrors
 * onto its node whether any press is still active.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Event collectors by kind; kind 7 counts the presses under way and sets its InputNode's flag.
 */
public final class InputCallback implements FlowCollector {
    public final int kind;
    public final ValueRef presses;
    public final InputNode node;

    public InputCallback(int kind, ValueRef presses, InputNode node) {
        this.kind = kind;
        this.presses = presses;
        this.node = node;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any other event value is ignored and leaves both the count and the flag unchanged.
        if (value == SinkEvent.Press || value == SinkEvent.Release) {
            // Example: press, press, release leaves the count at 1, so pressed stays true; one
            // more release brings it to 0 and false.
            this.presses.count += value == SinkEvent.Press ? 1 : -1;
            this.node.pressed = this.presses.count > 0;
        }
        // Returns Unit at once, so collection never suspends here.
        return Unit.INSTANCE;
    }
}
