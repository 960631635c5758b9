/*
 * Answers whether a camera session configuration is supported, in one of two forms. The list form
 * asks each member checker in order and returns the first result whose status is non-zero, or
 * status 0 when all are 0 or the list is empty. The device form asks the camera device setup and
 * returns status 1 when the configuration is supported and 2 when it is not.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionSupportChecker {
    public final int kind;
    public final Object target;

    public SessionSupportChecker(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        this.kind = 1;
        this.target = cameraManager.getCameraDeviceSetup(cameraId);
    }

    public SessionSupportChecker(ArrayList checkers) {
        this.kind = 0;
        this.target = checkers;
    }

    public final SupportResult check(SessionConfiguration sessionConfiguration) throws CameraAccessException {
        switch (this.kind) {
            case 0:
                Iterator it = ((ArrayList) this.target).iterator();
                while (it.hasNext()) {
                    // Members may be device checkers or nested lists, since both forms share this
                    // class.
                    SupportResult result = ((SessionSupportChecker) it.next()).check(sessionConfiguration);
                    if (result.status != 0) {
                        return result;
                    }
                }
                return new SupportResult(0);
            default:
                // The device setup comes from the constructor, and its query may throw
                // CameraAccessException.
                int status = ((CameraDevice.CameraDeviceSetup) this.target).isSessionConfigurationSupported(sessionConfiguration) ? 1 : 2;
                String property = System.getProperty("ro.build.date.utc");
                if (property == null) {
                    return new SupportResult(status);
                }
                try {
                    Long.parseLong(property);
                    return new SupportResult(status);
                } catch (NumberFormatException unused) {
                    return new SupportResult(status);
                }
        }
    }
}
