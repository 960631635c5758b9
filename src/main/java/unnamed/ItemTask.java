/*
 * A coroutine body that loads a 320 by 320 thumbnail for one session item's URI through the
 * model's repository resolver, then stores it in the model's state map keyed by that URI. A failed
 * load is logged as a warning, and the task ends without touching the state. The state is updated
 * in a compare-and-set loop, so concurrent tasks for other items do not overwrite each other's
 * thumbnails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Size;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda launched for each listed video; kind 1 loads its thumbnail into the model's
 * state. A video without one is logged and left out.
 */
public final class ItemTask extends SuspendBlock implements Function2 {
    public final SessionListModel model;
    public final SessionItem item;
    public final int kind;

    public ItemTask(SessionListModel model, SessionItem item, Continuation completion, int kind) {
        super(2, completion);
        this.model = model;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Rebuilds the task with the same model, item and kind, so that the coroutine machinery
        // can start a fresh run.
        return new ItemTask(this.model, this.item, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        Bitmap thumbnail;
        try {
            thumbnail = this.model.repository.resolver.loadThumbnail(this.item.uri, new Size(320, 320), null);
        } catch (IOException e) {
            Log.w("SessionList", "no thumbnail for " + this.item.uri, e);
            return Unit.INSTANCE;
        }
        // Retried until the swap wins, keeping every field but the thumbnails.
        while (true) {
            SessionListState state = this.model.state.getValue();
            // The map is copied, so the state object read above is never changed in place.
            Map thumbnails = new HashMap(state.thumbnails);
            thumbnails.put(this.item.uri, thumbnail);
            // If another writer replaced the state after it was read, the swap fails and the loop
            // reads again, keeping that writer's thumbnails.
            if (this.model.state.compareAndSet(state, SessionListState.copy(state, false, null, thumbnails, null, 11))) {
                return Unit.INSTANCE;
            }
        }
    }
}
