/*
 * Turns a stream of input events into three counters and three flags on a node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Event collectors by kind; kind 2 counts the presses, hovers and focuses under way in its three
 * refs and sets its TrackingNode's flags from them.
 */
public final class RefCallback implements FlowCollector {
    public final ValueRef first;
    public final ValueRef second;
    public final ValueRef third;
    public final TrackingNode node;
    public final int kind;

    public RefCallback(ValueRef first, ValueRef second, ValueRef third, TrackingNode node, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        int event = ((SinkEvent) value).ordinal();
        // Relies on SinkEvent order: ordinals 0 and 1 go to first, 2 and 3 to second, 4 and 5 to
        // third.
        ValueRef ref = event < 2 ? this.first : event < 4 ? this.second : this.third;
        // Even ordinals start an interaction and add 1; odd ordinals end it and subtract 1.
        ref.count += event % 2 == 0 ? 1 : -1;
        // A flag is set when its count is above zero. Two presses and one release leave a count of
        // 1, so pressed stays true.
        this.node.pressed = this.first.count > 0;
        this.node.hovered = this.second.count > 0;
        this.node.focused = this.third.count > 0;
        return Unit.INSTANCE;
    }
}
