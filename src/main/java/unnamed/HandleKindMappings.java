/*
 * A constant lookup table that turns a HandleKind ordinal into the case label used by a switch.
 */
package unnamed;

/**
 * Switch map over HandleKind by ordinal: 1 SelectionStart, 2 Cursor, 3 SelectionEnd.
 */
public final class HandleKindMappings {
    public static final int[] $SwitchMap$unnamed$HandleKind = {1, 2, 3};

    private HandleKindMappings() {
    }
}
