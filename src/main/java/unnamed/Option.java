/*
 * A single-value option enum in which PRIMARY is the only constant.
 */
package unnamed;

public enum Option {
    PRIMARY
}
