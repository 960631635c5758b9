/*
 * Pairs a suspend block with an atomic reference to the job that is now running it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

/**
 * Runs block as one job at a time: a new run cancels the job in current and waits for it first.
 */
public final class JobSlot {
    /**
     * Atomic, so swapping in a new job and reading back the old one happen as a single step.
     */
    public final AtomicReference<Object> current = new AtomicReference<>();
    /**
     * A suspend block on the job's CoroutineScope.
     */
    public final Function2 block;

    public JobSlot(Function2 block) {
        this.block = block;
    }
}
