package unnamed;

import kotlin.Unit;

/**
 * Holds Kotlin's Unit, the value of a body that returns nothing.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
