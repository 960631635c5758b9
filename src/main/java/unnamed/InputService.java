/*
 * Wraps the platform InputMethodManager for one view. startInput records the value and options,
 * then restarts input and shows the soft keyboard; stopInput hides the keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Starts and stops keyboard input for the text field's view; the view's input connection starts
 * from value and options.
 */
public final class InputService {
    public final View view;
    public EditValue value;
    public KeyboardSettings options;

    public InputService(View view) {
        this.view = view;
    }

    public void startInput(EditValue value, KeyboardSettings options) {
        this.value = value;
        this.options = options;
        InputMethodManager manager = this.view.getContext().getSystemService(InputMethodManager.class);
        // restartInput comes before showSoftInput so that the keyboard appears with the value and
        // options just stored.
        manager.restartInput(this.view);
        manager.showSoftInput(this.view, 0);
    }

    public void stopInput() {
        // Hiding goes through the view's window token; the stored value and options are kept.
        this.view.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
    }
}
