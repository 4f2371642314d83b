/*
 * Applies a new capture config to the controller, but only while its state is idle; in any other
 * state the request is logged as an error and dropped.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class UpdateCaptureConfigRunnable implements Runnable {
    public final CameraControllerImpl controller;
    public final DaenerysCaptureConfig captureConfig;

    public UpdateCaptureConfigRunnable(CameraControllerImpl controller, DaenerysCaptureConfig daenerysCaptureConfig) {
        this.controller = controller;
        this.captureConfig = daenerysCaptureConfig;
    }

    @Override
    public void run() {
        if (!this.controller.stateHolder.isIdle()) {
            Log.e("CameraControllerImpl", "updateDaenerysCaptureConfig stateHolder is not Idle");
        } else {
            // Because only idle applies it, a config sent while the camera is open has no effect
            // unless it is sent again.
            this.controller.initWithDaenerysCaptureConfig(this.captureConfig);
        }
    }
}
