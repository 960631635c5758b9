package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's function type of 2 arguments.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
