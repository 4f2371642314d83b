/*
 * Runnable that switches the controller to the requested camera facing by opening a new camera
 * session. The request is refused with a warning while the state holder is idle, opening or
 * closing.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SwitchCameraTask implements Runnable {
    public final CameraControllerImpl controller;
    public final boolean frontCamera;

    public SwitchCameraTask(CameraControllerImpl controllerImpl, boolean isFrontCamera) {
        controller = controllerImpl;
        frontCamera = isFrontCamera;
    }

    @Override
    public void run() {
        if (controller.stateHolder.isIdle() || controller.stateHolder.isOpening() || controller.stateHolder.isClosing()) {
            Log.w("CameraControllerImpl", "Invalid state to call switch camera. state: " + controller.stateHolder.getState());
        } else if (controller.useFrontCamera != frontCamera) {
            controller.useFrontCamera = frontCamera;
            controller.updateStatsCameraStatus();
            // The new facing is stored and the stats status updated before openCameraSession runs.
            controller.openCameraSession();
            Log.i("CameraControllerImpl", "switchCamera end");
        }
    }
}
