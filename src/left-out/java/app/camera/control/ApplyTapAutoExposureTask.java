/*
 * Runnable that puts the current session's AF/AE controller into tap mode and refreshes the
 * controller's state, but only when a session exists and the state holder reports active.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ApplyTapAutoExposureTask implements Runnable {
    public final CameraControllerImpl controller;

    public ApplyTapAutoExposureTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getAFAEController().setAFAETapMode();
            controller.stateHolder.refreshState();
        }
    }
}
