package unnamed;

/**
 * Where spaced children sit in the room left over.
 */
public enum ArrangementAlignment {
    Start
}
