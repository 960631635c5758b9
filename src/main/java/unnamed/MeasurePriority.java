/*
 * A single-value enum in which Default is the only priority.
 */
package unnamed;

/**
 * The priority of a measure.
 */
public enum MeasurePriority {
    Default
}
