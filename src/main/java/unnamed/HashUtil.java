/*
 * A static helper for combining field hashes one step at a time.
 */
package unnamed;

/**
 * Hash code steps of Kotlin's data classes.
 */
public final class HashUtil {
    private HashUtil() {
    }

    // Adds the flag's hash to hash, then multiplies by multiplier for the next field.
    public static int mix(int hash, int multiplier, boolean flag) {
        // Example: hash 7, multiplier 31 and flag true give (7 + 1231) * 31 = 38378; overflow
        // wraps silently.
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
