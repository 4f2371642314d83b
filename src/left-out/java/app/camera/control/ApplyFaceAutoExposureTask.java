/*
 * Runnable that switches the current session's AF/AE controller into or out of auto mode, then
 * refreshes controller state. It does nothing without a session or when the state holder is
 * inactive.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ApplyFaceAutoExposureTask implements Runnable {
    public final CameraControllerImpl controller;

    public ApplyFaceAutoExposureTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            // Auto mode is turned on only when face-detect auto exposure is enabled and the front
            // camera is in use; in every other case false is passed.
            controller.currentSession.getAFAEController().setAFAEAutoMode(controller.enableFaceDetectAutoExposure && controller.isFrontCamera());
            controller.stateHolder.refreshState();
        }
    }
}
