/*
 * Asks the controller's retry helper to start preview again, unless the controller is disposed or
 * a session is already active.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class RetryStartPreviewRunnable implements Runnable {
    public final CameraControllerImpl controller;

    public RetryStartPreviewRunnable(CameraControllerImpl cameraControllerImpl) {
        this.controller = cameraControllerImpl;
    }

    @Override
    public void run() {
        if (this.controller.disposed) {
            return;
        }
        // A retry happens when there is no session, or when the state is none of preview,
        // recording or capturing.
        if (this.controller.currentSession == null || !this.controller.stateHolder.isActive()) {
            this.controller.mRetryStartPreviewHelper.retryStartPreview();
        }
    }
}
