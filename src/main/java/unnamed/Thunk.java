package unnamed;

/**
 * Kotlin's function type of 0 arguments, the same as Callback0.
 */
public interface Thunk extends Callback0 {
}
