/*
 * A three-way choice of which set of handles a text field displays, including none at all.
 */
package unnamed;

/**
 * Which handles a text field shows.
 */
public enum HandleState {
    None,
    Selection,
    Cursor
}
