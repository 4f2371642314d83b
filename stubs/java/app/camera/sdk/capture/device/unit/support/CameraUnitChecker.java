// Stand-in for the camera SDK's probe of the ColorOS camera unit (app.camera.sdk.capture.device.unit.support.CameraUnitChecker):
// that vendor service is a device of OPPO phones and is never present here.
package app.camera.sdk.capture.device.unit.support;

public class CameraUnitChecker {
    public static boolean isCameraUnitEnabled() {
        return false;
    }

    public static boolean isCameraUnitSupported() {
        return false;
    }
}
