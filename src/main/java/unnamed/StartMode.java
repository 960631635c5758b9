package unnamed;

import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx's start modes.
 */
public final class StartMode {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private StartMode() {
    }
}
