/*
 * Holds shared default values for 3A submits. The private constructor prevents instances, and the
 * regions list is immutable.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Defaults of a 3A submit.
 */
public final class RequestDefaults {
    /**
     * No metering regions: the camera meters as it chooses.
     */
    public static final List regions = Collections.emptyList();

    private RequestDefaults() {
    }
}
