package unnamed;

/**
 * Steps of a Kotlin data-class hash: (hash + field's hash) * multiplier.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return HashUtil.mix(hash, multiplier, value);
    }
}
