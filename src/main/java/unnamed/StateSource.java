package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The calculation that a derived state reads its states through.
 */
public interface StateSource extends Function0<Object> {
}
