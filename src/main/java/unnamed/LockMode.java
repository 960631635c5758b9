/*
 * A single-value enum in which DEFAULT is the only mode.
 */
package unnamed;

/**
 * How a 3A submit treats the locks already in force.
 */
public enum LockMode {
    DEFAULT
}
