package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public final class VisibleHeightCalculator {
    public static final VisibleHeightCalculator INSTANCE = new VisibleHeightCalculator();


    // Screen height minus the top of the visible frame and any part of the frame below the screen.
    public final int getVisibleHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // Only the part of the frame past the screen bottom is subtracted: screen 2000, top 80,
        // bottom 2100 gives 2000 − (100 + 80) = 1820; bottom 1500 gives 1920.
        return screenHeight - ((bottom > screenHeight ? bottom - screenHeight : 0) + top);
    }
}
