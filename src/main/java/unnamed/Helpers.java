/*
 * Static utilities for clamping, for finding a node's coordinator and for starting or stopping a
 * text field's input session. startInput and stopInput share the session stored on
 * TextLayoutState: one sets it and the other clears it.
 */
package unnamed;

/**
 * Small shared helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Clamps value into [min, max]; when min > max the result is min, e.g. clampInt(5, 10, 3)
     * gives 10.
     */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Same order as clampInt; a NaN value passes through Math.min and Math.max and comes back as
     * NaN.
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    // The coordinator of an attached node; kind 2 is the layout coordinator, the one that nodes hold.
    public static LayerCoordinator requireCoordinator(ElementNode node, int kind) {
        if (node.node.coordinator == null) {
            Failures.illegalState("Node has no coordinator");
        }
        return node.node.coordinator;
    }

    // Resets the edit processor to the value and starts the input session of the text field.
    public static void startInput(InputService service, TextLayoutState state, EditValue value, KeyboardSettings options, EditBuffer editProcessor) {
        // The processor takes the value first, so it already matches what the service is started
        // with.
        editProcessor.current = value;
        service.startInput(value, options);
        // Storing the service marks the session as open; stopInput reads it back from here.
        state.inputSession = service;
    }

    public static void stopInput(TextLayoutState state) {
        // Only an open session is stopped, but the field is cleared either way, so a second call
        // does nothing.
        if (state.inputSession != null) {
            state.inputSession.stopInput();
        }
        state.inputSession = null;
    }
}
