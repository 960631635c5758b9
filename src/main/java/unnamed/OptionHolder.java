/*
 * An immutable wrapper around one Option value, which may be null.
 */
package unnamed;

/**
 * Holds one option.
 */
public final class OptionHolder {
    public final Option option;

    public OptionHolder(Option option) {
        this.option = option;
    }
}
