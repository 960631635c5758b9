// A small stand-in for CameraX's ExperimentalCamera2Interop (not Google's code): the opt-in marker.
package androidx.camera.camera2.interop;

/**
 * Lacks CameraX's opt-in requirement, so unmarked callers still compile.
 */
public @interface ExperimentalCamera2Interop {
}
