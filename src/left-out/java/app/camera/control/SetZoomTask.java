/*
 * Runnable that applies a float zoom ratio to the current session, refreshes controller state, and
 * then reports the controller's zoom to the stats holder. It does this only while a session exists
 * and the state holder is active.
 */
package app.camera.control;

import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetZoomTask implements Runnable {
    public final CameraControllerImpl controller;
    public final float zoom;

    public SetZoomTask(CameraControllerImpl controllerImpl, float ratio) {
        controller = controllerImpl;
        zoom = ratio;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getCameraInfo().setZoom(zoom);
            controller.stateHolder.refreshState();
            StatsHolder holder = controller.stats.get();
            if (holder != null) {
                // The stats receive controller.getZoom(), read after setZoom, rather than the
                // requested ratio.
                holder.setZoom(controller.getZoom());
            }
        }
    }
}
