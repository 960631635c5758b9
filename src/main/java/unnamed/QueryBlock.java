/*
 * Runs the repository's MediaStore query as a suspend block and returns its list as the block's
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda run on the IO context; kind 9 returns the repository's query.
 */
public final class QueryBlock extends SuspendBlock implements Function2 {
    public final SessionRepository repository;
    public final int kind;

    public QueryBlock(SessionRepository repository, Continuation completion, int kind) {
        super(2, completion);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The value argument is not kept; only repository, kind and the new completion carry over.
        return new QueryBlock(this.repository, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume is rethrown before the query runs.
        ResultChecks.throwOnFailure(result);
        return this.repository.query();
    }
}
