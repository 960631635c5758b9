/*
 * Adapts a CollapsibleState so its expanded and collapsed answers come from a FlagSource, while
 * isExpandable, measure and convert still go to the wrapped delegate. Each flag is a Compose
 * derived state, so it caches its value and recomputes only when snapshot state it read changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CombinedFlagState implements CollapsibleState {
    public final State collapsedFlag;
    public final CollapsibleState delegate;
    public final State expandedFlag;

    public CombinedFlagState(CollapsibleState delegate, FlagSource flagSource) {
        this.delegate = delegate;
        // Selector 0 builds the expanded flag and selector 1 builds the collapsed flag over the
        // same source, so swapping them would swap what isExpanded and isCollapsed report.
        this.expandedFlag = SnapshotStateKt.derivedStateOf(new FlagLambda(flagSource, 0));
        this.collapsedFlag = SnapshotStateKt.derivedStateOf(new FlagLambda(flagSource, 1));
    }

    @Override
    public final boolean isCollapsed() {
        return ((Boolean) this.collapsedFlag.getValue()).booleanValue();
    }

    @Override
    public final boolean isExpandable() {
        return this.delegate.isExpandable();
    }

    @Override
    public final boolean isExpanded() {
        return ((Boolean) this.expandedFlag.getValue()).booleanValue();
    }

    @Override
    public final Object measure(MeasurePriority priority, Function2 block, Continuation handle) {
        return this.delegate.measure(priority, block, handle);
    }

    @Override
    public final float convert(float value) {
        return this.delegate.convert(value);
    }
}
