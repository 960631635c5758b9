/*
 * Forwards a rectangle in the view's own coordinates to requestRectangleOnScreen and drops the
 * boolean result that says whether it scrolled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Asks the text field's view to scroll a rectangle of it onto the screen.
 */
public final class ViewRequester {
    public final View view;

    public ViewRequester(View view) {
        this.view = view;
    }

    public void bringIntoView(Rect rect) {
        this.view.requestRectangleOnScreen(rect);
    }
}
