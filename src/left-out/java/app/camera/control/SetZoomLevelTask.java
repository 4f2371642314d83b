/*
 * Runnable that sets the current session's zoom through the int overload of setZoom and refreshes
 * controller state, only with a session and an active state holder. Unlike SetZoomTask, it does
 * not update stats.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetZoomLevelTask implements Runnable {
    public final CameraControllerImpl controller;
    public final int level;

    public SetZoomLevelTask(CameraControllerImpl controllerImpl, int i) {
        controller = controllerImpl;
        level = i;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getCameraInfo().setZoom(level);
            controller.stateHolder.refreshState();
        }
    }
}
