/*
 * Static bridge that lets Java code call kotlinx's suspend delay by passing the continuation
 * explicitly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * kotlinx's delay.
 */
public final class StdHelpers {
    private StdHelpers() {
    }

    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }
}
