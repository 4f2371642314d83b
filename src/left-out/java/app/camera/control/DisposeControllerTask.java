/*
 * Runnable that marks the controller disposed and then takes one of two paths. If the state holder
 * is closing, it logs the state and closes the camera session; otherwise it runs the controller's
 * internal disposal.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class DisposeControllerTask implements Runnable {
    public final CameraControllerImpl controller;

    public DisposeControllerTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        // The flag is set first so that it holds on both paths, including the early return.
        controller.disposed = true;
        if (controller.stateHolder.isClosing()) {
            Log.i("CameraControllerImpl", "Current stateHolder state: " + controller.stateHolder.getState());
            controller.closeCameraSession();
            return;
        }
        controller.disposeInternal();
    }
}
