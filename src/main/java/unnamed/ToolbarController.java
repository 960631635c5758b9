/*
 * hide finishes any open action mode and clears the reference, so repeated calls do nothing.
 */
package unnamed;

import android.view.ActionMode;

/**
 * The text toolbar as an Android floating action mode.
 */
public final class ToolbarController implements ToolbarHost {
    public ActionMode actionMode;

    public void hide() {
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
        this.actionMode = null;
    }
}
