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
        if (controller.currentSession != null && controller.stateHolder.isPreviewing()) {
            // Applied only during preview. Unlike SetZoomTask, stats are not updated.
            controller.currentSession.getZoomController().setZoom(level);
            controller.stateHolder.onParamsChanged();
        }
    }
}
