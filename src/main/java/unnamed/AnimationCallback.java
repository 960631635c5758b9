/*
 * invoke ignores both its argument and kind and returns Unit on every call, whatever the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the animated value each frame of an animation; kind 24 does nothing more.
 */
public final class AnimationCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;

    public AnimationCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object animatable) {
        return Unit.INSTANCE;
    }
}
