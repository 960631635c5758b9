/*
 * Three untyped slots owned by the caller. A static check turns a pending EGL error into an
 * exception. release tears down an EGL display, context and surface kept in the slots, then resets
 * the slots to EGL's sentinel values.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * Holds up to three values for its owner. Kind 5 is the encoder's EGL holder: display, context
 * and window surface.
 */
public final class MultiHolder {
    public Object first;
    public Object second;
    public Object third;

    public MultiHolder(int kind) {
    }

    public static void checkEglError(String operation) {
        int error = EGL14.eglGetError();
        // The failing operation's name is put in the message, with the error code in hex.
        if (error != EGL14.EGL_SUCCESS) {
            throw new IllegalStateException(operation + ": EGL error 0x" + Integer.toHexString(error));
        }
    }

    // Kind 5: destroys the surface and context and terminates the display; a second call skips them.
    public final void release() {
        // first must hold an EGLDisplay, second an EGLContext and third an EGLSurface, or the
        // casts throw.
        EGLDisplay display = (EGLDisplay) this.first;
        // Skipped when first already holds EGL_NO_DISPLAY, which is what an earlier release leaves
        // there.
        if (!Checks.areEqual(display, EGL14.EGL_NO_DISPLAY)) {
            // Unbinds the surface and context first, so that neither is current when it is
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, (EGLSurface) this.third);
            EGL14.eglDestroyContext(display, (EGLContext) this.second);
            // Releases this thread's EGL state before the display is terminated.
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        // The slots are reset even when teardown was skipped, so later calls find the sentinels.
        this.first = EGL14.EGL_NO_DISPLAY;
        this.second = EGL14.EGL_NO_CONTEXT;
        this.third = EGL14.EGL_NO_SURFACE;
    }
}
