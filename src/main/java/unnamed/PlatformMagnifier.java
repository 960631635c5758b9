/*
 * Wraps a platform magnifier widget behind an Object field.
 */
package unnamed;

/**
 * The platform magnifier: an android.widget.Magnifier, held as Object for API levels below 28.
 */
public final class PlatformMagnifier {
    public final Object widget;

    public PlatformMagnifier(Object widget) {
        this.widget = widget;
    }
}
