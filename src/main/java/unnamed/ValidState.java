/*
 * Single check that reports whether its implementer is currently valid.
 */
package unnamed;

public interface ValidState {
    boolean isValid();
}
