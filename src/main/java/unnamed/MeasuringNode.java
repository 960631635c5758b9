/*
 * Measures one child within a scope and returns the child's size and its placement.
 */
package unnamed;

/**
 * A node that measures its child within packed constraints (see ConstraintMath).
 */
public interface MeasuringNode {
    MeasureOutcome measure(MeasureContext scope, MeasureTarget measurable, long constraints);
}
