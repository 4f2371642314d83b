/*
 * Runnable that sets the flash mode on the current session's flash controller and refreshes the
 * controller's state. Without a session, or with an inactive state holder, it does nothing, and
 * this task does not store the mode anywhere else.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

public class SetFlashModeTask implements Runnable {
    public final CameraControllerImpl controller;
    public final FlashController.FlashMode flashMode;

    public SetFlashModeTask(CameraControllerImpl controllerImpl, FlashController.FlashMode flashMode) {
        controller = controllerImpl;
        this.flashMode = flashMode;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getFlashController().setFlashMode(flashMode);
            controller.stateHolder.refreshState();
        }
    }
}
