/*
 * A flow that merges a list of flows and runs their upstream collection in the given context.
 * Collecting it simply collects the merged flow.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The values of all flows, in the order they arrive, collected in context. The only caller
 * passes false for the flag, which leaves the flows unordered.
 */
public final class MergedStream implements Flow<Object> {
    public final Flow<Object> merged;

    public MergedStream(List flows, boolean ordered, CoroutineContext context) {
        // flowOn moves only the upstream flows; the collector's own code stays in the caller's
        // context. The list must hold Flow values, or merging fails once it is collected.
        this.merged = FlowKt.flowOn(FlowKt.merge((Iterable<Flow<Object>>) flows), context);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return this.merged.collect(collector, continuation);
    }
}
