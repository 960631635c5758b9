package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A state that can be expanded or collapsed, measured with a priority and converted.
 */
public interface CollapsibleState {
    boolean isCollapsed();

    boolean isExpandable();

    boolean isExpanded();

    Object measure(MeasurePriority priority, Function2 block, Continuation continuation);

    float convert(float value);
}
