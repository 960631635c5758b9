/*
 * A volatile box: a value written by one thread is seen by later reads on other threads, but a
 * read followed by a set is not atomic.
 */
package unnamed;

/**
 * A value that can be read and replaced.
 */
public final class MutableValue {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
