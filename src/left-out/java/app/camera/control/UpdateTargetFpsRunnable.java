/*
 * Sets a new target frame-rate range on the controller and resets the adapted rate to the new
 * maximum. It then tells the native controller and applies the range to an active session,
 * reporting a refusal to stats.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class UpdateTargetFpsRunnable implements Runnable {

    public final CameraControllerImpl controller;
    public final int minFps;
    public final int fps;

    public UpdateTargetFpsRunnable(CameraControllerImpl cameraControllerImpl, int minFps, int fps) {
        this.controller = cameraControllerImpl;
        this.minFps = minFps;
        this.fps = fps;
    }

    @Override
    public void run() {

        controller.targetMinFps = this.minFps;
        controller.targetFps = this.fps;
        // Resetting adaptedFrameRate to the maximum lets SetAdaptedFpsRunnable adapt again from
        // the new top of the range.
        controller.adaptedFrameRate = this.fps;

        // The native side receives only the maximum, not minFps.
        controller.nativeUpdateTargetFps(controller.nativeCameraController, fps);
        // The controller fields above are updated even when no session is active or the session
        // refuses the range.
        if (controller.currentSession != null && controller.stateHolder.isActive() && !controller.currentSession.setExposurePoint(this.minFps, this.fps)) {
            Log.e("CameraControllerImpl", "updateFps error");
            StatsHolder statsHolder = controller.stats.get();
            if (statsHolder != null) {
                statsHolder.reportCameraFunctionFailed(ErrorCode.CAMERA_SET_ADAPTED_CAMERA_FPS_FAILED, this.fps);
            }
        }
    }
}
