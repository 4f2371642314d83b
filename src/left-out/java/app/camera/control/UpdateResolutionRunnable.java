package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class UpdateResolutionRunnable implements Runnable {
    public final CameraControllerImpl controller;

    public UpdateResolutionRunnable(CameraControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Takes effect only in preview with a session. Width, height and max preview size are read
        // from config when this runs, not when it is posted.
        if (this.controller.stateHolder.isPreview()) {
            if (this.controller.currentSession != null) {
                this.controller.currentSession.updateResolutionCaptureConfig(this.controller.config.getResolutionWidth(), this.controller.config.getResolutionHeight(), this.controller.config.getResolutionMaxPreviewSize());
                this.controller.resetSize();
            }
        }
    }
}
