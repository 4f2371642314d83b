/*
 * Applies a frame size to the controller's current session as its new preview resolution, but only
 * if the controller is in preview when the runnable runs.
 */
package app.camera.control;

import app.camera.sdk.util.FrameSize;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ApplySessionCallbackRunnable implements Runnable {
    public final CameraControllerImpl controller;
    public final FrameSize sessionCallback;

    public ApplySessionCallbackRunnable(CameraControllerImpl controller, FrameSize sessionCallback) {
        this.controller = controller;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void run() {
        if (controller.stateHolder.isPreview()) {
            controller.currentSession.updatePreviewResolution(this.sessionCallback);
        }
    }
}
