// A small stand-in for CameraX's PreviewView (not Google's code): a plain View that offers a surface provider.
package androidx.camera.view;

import android.content.Context;
import android.view.View;
import androidx.camera.core.Preview;

public final class PreviewView extends View {
    public final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }
}
