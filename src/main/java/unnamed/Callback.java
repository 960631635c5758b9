package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's function type of 1 argument.
 */
public interface Callback extends Function1<Object, Object> {
}
