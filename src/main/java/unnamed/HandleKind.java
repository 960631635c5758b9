/*
 * The three handle kinds of a text field; reordering them changes every lookup that goes by
 * ordinal.
 */
package unnamed;

/**
 * A text field's handles; DragOffsetMapper and HandleKindMappings go by this order.
 */
public enum HandleKind {
    SelectionStart,
    Cursor,
    SelectionEnd
}
