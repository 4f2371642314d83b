/*
 * Runnable that sets which camera facing the controller uses and restarts the retry-start-preview
 * helper. It acts only when there is no active session.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetUseFrontCameraTask implements Runnable {
    public final CameraControllerImpl controller;
    public final boolean useFrontCamera;

    public SetUseFrontCameraTask(CameraControllerImpl controllerImpl, boolean useFrontCamera) {
        controller = controllerImpl;
        this.useFrontCamera = useFrontCamera;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            // An existing, active session leaves both useFrontCamera and the helper untouched.
            return;
        }
        controller.useFrontCamera = useFrontCamera;
        controller.mRetryStartPreviewHelper.restart();
    }
}
