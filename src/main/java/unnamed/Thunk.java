package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's function type of 0 arguments.
 */
public interface Thunk extends Function0<Object> {
}
