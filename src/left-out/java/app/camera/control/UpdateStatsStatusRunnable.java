/*
 * Runs the controller's stats camera-status update whenever this runnable is executed, adding no
 * state or null checks of its own.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class UpdateStatsStatusRunnable implements Runnable {

    public final CameraControllerImpl controller;

    public UpdateStatsStatusRunnable(CameraControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.updateStatsCameraStatus();
    }
}
