/*
 * Sets the controller's adapted frame rate to a requested value that lies within the target range,
 * floored at 20, and pushes it to an active session. If the session refuses, the class-wide
 * disableSetAdaptedCameraFps flag is set and the failure is reported to stats.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetAdaptedFpsRunnable implements Runnable {

    public final CameraControllerImpl controller;
    public final int fps;

    public SetAdaptedFpsRunnable(CameraControllerImpl cameraControllerImpl, int fps) {
        this.controller = cameraControllerImpl;
        this.fps = fps;
    }

    @Override
    public void run() {
        // Only adapt within the target range, never below 20 fps.
        if (this.fps < controller.targetMinFps || this.fps > controller.targetFps || 20 > controller.targetFps || controller.adaptedFrameRate == Math.max(this.fps, 20)) {
            return;
        }
        // Set before the session call, so the field keeps the new value even if the session
        // refuses it.
        controller.adaptedFrameRate = Math.max(this.fps, 20);
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            if (!controller.currentSession.setFocusPoint(controller.config.getTargetMinFps(), controller.adaptedFrameRate)) {
                CameraControllerImpl.disableSetAdaptedCameraFps = true;
                Log.e("CameraControllerImpl", "setAdaptedCameraFps error");
                StatsHolder statsHolder = controller.stats.get();
                if (statsHolder != null) {
                    statsHolder.reportCameraFunctionFailed(ErrorCode.CAMERA_SET_ADAPTED_CAMERA_FPS_FAILED, this.fps);
                }
            }
        }
    }
}
