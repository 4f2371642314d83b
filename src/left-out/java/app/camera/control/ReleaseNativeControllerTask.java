/*
 * Runnable that closes the camera session unless the state holder is idle, then destroys the
 * native camera controller and clears its handle.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ReleaseNativeControllerTask implements Runnable {
    public final CameraControllerImpl controller;

    public ReleaseNativeControllerTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        if (!controller.stateHolder.isIdle()) {
            controller.closeCameraSession();
        }
        controller.nativeDestroyCameraController(controller.nativeCameraController);
        // The handle is zeroed after destruction so the controller keeps no value for a destroyed
        // native object.
        controller.nativeCameraController = 0;
    }
}
