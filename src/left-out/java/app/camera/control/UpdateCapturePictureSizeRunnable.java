/*
 * Pushes the configured capture picture width, height and Camera2 YUV picture setting to the
 * current session, if there is one, without checking the state.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class UpdateCapturePictureSizeRunnable implements Runnable {
    public final CameraControllerImpl controller;

    public UpdateCapturePictureSizeRunnable(CameraControllerImpl cameraControllerImpl) {
        this.controller = cameraControllerImpl;
    }

    @Override
    public void run() {
        if (this.controller.currentSession != null) {
            this.controller.currentSession.updatePreviewParams(this.controller.config.getCapturePictureWidth(), this.controller.config.getCapturePictureHeight(), this.controller.config.getUseYuvOutputForCamera2TakePicture());
        }
    }
}
