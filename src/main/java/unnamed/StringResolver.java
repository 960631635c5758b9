/*
 * Single-method lookup whose result is typed Object rather than String.
 */
package unnamed;

/**
 * Turns a key into its string value.
 */
public interface StringResolver {
    Object resolve(String key);
}
