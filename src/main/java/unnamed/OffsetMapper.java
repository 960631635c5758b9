/*
 * Maps offsets both ways between a field's text and the form of that text shown on screen.
 */
package unnamed;

/**
 * Maps offsets between a text field's text and its shown (transformed) text; the field's caller
 * hands it in.
 */
public interface OffsetMapper {
    int originalToTransformed(int offset);

    // A shown-text offset to the offset in the original text.
    int mapOffset(int offset);
}
