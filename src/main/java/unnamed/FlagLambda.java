/*
 * A no-argument function that reads the expanded flag from snapshot state on every call, so the
 * read is tracked by whatever observes it. Kind 0 returns the flag, and any other kind returns its
 * negation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a FlagSource: kind 0 gives expanded, kind 1 collapsed (not expanded).
 */
public final class FlagLambda extends Lambda<Object> implements Function0<Object> {
    public final FlagSource source;
    public final int kind;

    public FlagLambda(FlagSource source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean expanded = (Boolean) this.source.expanded.getValue();
        return this.kind == 0 ? expanded : !expanded;
    }
}
