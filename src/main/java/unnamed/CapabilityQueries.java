package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3A modes a camera supports.
 */
public final class CapabilityQueries {
    private CapabilityQueries() {
    }

    // The AE mode itself when supported, else on (1) when supported, else off (0).
    public static Object aeModeFor(CameraProperties properties, int aeMode) {
        List<Integer> modes = modes(properties, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        // Example: with modes {0, 1, 2}, asking for 3 gives 1; with {0} it gives 0; with the key
        // missing the list is empty and the answer is 0 as well.
        return modes.contains(aeMode) ? aeMode : modes.contains(1) ? 1 : 0;
    }

    public static List<Integer> afModes(CameraProperties properties) {
        return modes(properties, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    }

    public static List<Integer> awbModes(CameraProperties properties) {
        return modes(properties, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    }

    private static List<Integer> modes(CameraProperties properties, CameraCharacteristics.Key key) {
        List<Integer> modes = new ArrayList<>();
        // A camera that does not report the key gives an empty list rather than null.
        int[] values = (int[]) properties.get(key);
        if (values != null) {
            for (int value : values) {
                modes.add(value);
            }
        }
        return modes;
    }
}
