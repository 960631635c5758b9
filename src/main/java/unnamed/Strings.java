package unnamed;

/**
 * String building for messages.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
