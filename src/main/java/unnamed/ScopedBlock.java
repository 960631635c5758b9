/*
 * Deletes a session manifest's folder, with everything inside it, as a suspend block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda launched in the session store's scope; kind 22 removes a discarded session's
 * folder.
 */
public final class ScopedBlock extends SuspendBlock implements Function2 {
    public final SessionStore store;
    public final SessionManifest manifest;
    public final int kind;

    public ScopedBlock(SessionStore store, SessionManifest manifest, Continuation completion, int kind) {
        super(2, completion);
        this.store = store;
        this.manifest = manifest;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The captured store, manifest and kind carry over to each fresh copy; the value argument
        // is dropped.
        return new ScopedBlock(this.store, this.manifest, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // deleteRecursively keeps going past files it cannot delete and returns false in that
        // case. Its result is not read here.
        FilesKt.deleteRecursively(this.manifest.directory);
        return Unit.INSTANCE;
    }
}
