/*
 * Applies the controller's zero-shutter-lag flag to an active session through setLowLightMode,
 * then announces the current state again.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ZeroShutterLagRunnable implements Runnable {
    public final CameraControllerImpl controller;

    public ZeroShutterLagRunnable(CameraControllerImpl cameraControllerImpl) {
        this.controller = cameraControllerImpl;
    }

    @Override
    public void run() {
        if (this.controller.currentSession != null && this.controller.stateHolder.isActive()) {
            this.controller.currentSession.setLowLightMode(this.controller.zeroShutterLagIfSupportEnabled);
            // refreshState reports the unchanged state as both new and old, so listeners receive a
            // callback after the mode change.
            this.controller.stateHolder.refreshState();
        }
    }
}
