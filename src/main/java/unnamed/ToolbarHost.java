package unnamed;

/**
 * A text field's text toolbar; ToolbarController is the Android one.
 */
public interface ToolbarHost {
}
