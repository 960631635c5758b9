/*
 * Receives edit commands: append, insert, set, move, clear and flush. dispatchValue hands getKey()
 * and the value to a callback, and onEnd does nothing unless it is overridden.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CommandSink {
    void append(Object obj);

    void applyInts(int first, int second);

    void clear();

    default void dispatchValue(Function2 callback, Object obj) {
        callback.invoke(getKey(), obj);
    }

    void flush();

    Object getKey();

    void insertAt(int index, Object obj);

    void moveTo(int from, int to, int count);

    default void onEnd() {
    }

    void setAt(int index, Object obj);
}
