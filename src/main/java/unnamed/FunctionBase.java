package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base, with its arity.
 */
public abstract class FunctionBase extends Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
