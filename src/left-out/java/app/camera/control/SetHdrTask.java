/*
 * Runnable that records the HDR setting on the controller. It then forwards the controller's
 * resulting HDR value to the current session, if there is one, and to the stats holder, if
 * present.
 */
package app.camera.control;

import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetHdrTask implements Runnable {
    public final CameraControllerImpl controller;
    public final boolean enableHdr;

    public SetHdrTask(CameraControllerImpl controllerImpl, boolean enableHdr) {
        controller = controllerImpl;
        this.enableHdr = enableHdr;
    }

    @Override
    public void run() {
        // The field is stored even when there is no session, so later getEnableHdr reads see it.
        // Session and stats receive getEnableHdr rather than the raw flag.
        controller.enableHdr = enableHdr;
        if (controller.currentSession != null) {
            controller.currentSession.setEnableHdr(controller.getEnableHdr());
        }
        StatsHolder holder = controller.stats.get();
        if (holder != null) {
            holder.setEnableHdr(controller.getEnableHdr());
        }
    }
}
