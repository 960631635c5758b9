package unnamed;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The streams of one camera session, their merged spec (built once, when first read) and the
 * session's state.
 */
public final class CameraGroup {
    public final Lazy specBuilder;
    public final Lazy spec;
    public volatile SessionEvent state;

    public CameraGroup(Collection<StreamSpec> streams, boolean started) {
        this.state = started ? SessionEvent.STARTED : SessionEvent.STOPPED;
        this.specBuilder = LazyKt.lazy(() -> {
            SpecBuilder builder = new SpecBuilder();
            for (StreamSpec stream : streams) {
                builder.add(stream);
            }
            return builder;
        });
        this.spec = LazyKt.lazy(() -> ((SpecBuilder) this.specBuilder.getValue()).build());
    }

    public void apply(SessionEvent event) {
        this.state = event;
    }
}
