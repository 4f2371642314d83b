// Stand-in for the camera SDK's check of two Huawei phone models with known lens angles
// (app.camera.core.control.device.model.checker.DeviceModelChecker): the machine here is neither.
package app.camera.core.control.device.model.checker;

public final class DeviceModelChecker {
    public static boolean isFirstModel() {
        return false;
    }

    public static boolean isSecondModel() {
        return false;
    }
}
