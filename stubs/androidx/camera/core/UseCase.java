// A small stand-in for CameraX's UseCase (not Google's code): what a bound camera keeps of each use case.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public abstract class UseCase {
    public ResolutionSelector resolutionSelector;
    /**
     * Stays 0 unless set; CameraX defaults to the display's rotation.
     */
    public int targetRotation;
}
