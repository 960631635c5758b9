package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs a spring animation of an AnimatedFloat to a target, one step each frame of the
 * context's frame clock, and completes once it has settled there.
 */
public final class Animations implements Function1, Continuation<Object> {
    private final AnimatedFloat animatable;
    private final float target;
    private final Specs spec;
    private final Function1 onFrame;
    private final Continuation<Object> completion;
    /**
     * -1 until the first frame, which therefore moves nothing and only sets the time base.
     */
    private long lastFrameNanos = -1;

    private Animations(AnimatedFloat animatable, float target, Specs spec, Function1 onFrame, Continuation<Object> completion) {
        this.animatable = animatable;
        this.target = target;
        this.spec = spec;
        this.onFrame = onFrame;
        this.completion = completion;
    }

    public static Object animate(AnimatedFloat animatable, float target, Specs spec, Function1 onFrame, Continuation completion) {
        return new Animations(animatable, target, spec, onFrame, completion).run();
    }

    private Object run() {
        float threshold = this.spec.visibilityThreshold;
        while (Math.abs(this.animatable.value - this.target) >= threshold || Math.abs(this.animatable.velocity) >= threshold) {
            if (FlowOps.frameClock(getContext()).withFrame(this, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        this.animatable.value = this.target;
        this.animatable.velocity = 0.0f;
        return Unit.INSTANCE;
    }

    // One frame: the spring moves the value in steps of at most a millisecond since the last frame.
    @Override
    public Object invoke(Object frameTimeNanos) {
        long now = (Long) frameTimeNanos;
        float elapsed = this.lastFrameNanos < 0 ? 0.0f : (now - this.lastFrameNanos) / 1.0e9f;
        this.lastFrameNanos = now;
        // 2 × ratio × √stiffness: stiffness 400 with ratio 1 gives 40.
        float damping = 2.0f * this.spec.dampingRatio * (float) Math.sqrt(this.spec.stiffness);
        // Sub-steps of at most 1 ms, so a long frame is not one large step: 2.5 ms since the last
        // frame runs steps of 1, 1 and about 0.5 ms.
        for (float left = elapsed; left > 0.0f; left -= 0.001f) {
            float step = Math.min(left, 0.001f);
            AnimatedFloat a = this.animatable;
            a.velocity += (-this.spec.stiffness * (a.value - this.target) - damping * a.velocity) * step;
            a.value += a.velocity * step;
        }
        return this.onFrame.invoke(this.animatable);
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // A failed frame result is rethrown by throwOnFailure instead of running another turn of
        // the loop.
        SuspendBlock.resume(getContext(), this.completion, () -> {
            ResultChecks.throwOnFailure(result);
            return run();
        });
    }
}
