/*
 * Runnable that starts preview according to the controller's state. From idle, it updates the
 * camera status stats, tells the stats holder that preview started and opens a camera session.
 * While closing, it clears waitForCloseSession. Any other state only logs a warning.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class StartPreviewTask implements Runnable {
    public final CameraControllerImpl controller;

    public StartPreviewTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        Log.i("CameraControllerImpl", "startPreviewImpl in cameraThreadHandler");
        if (controller.stateHolder.isIdle()) {
            controller.updateStatsCameraStatus();
            StatsHolder holder = controller.stats.get();
            if (holder != null) {
                holder.startPreview();
            }
            controller.openCameraSession();
        } else if (controller.stateHolder.isClosing()) {
            // No session is opened while closing; clearing the flag is the only effect on this
            // path.
            controller.waitForCloseSession = false;
            Log.d("CameraControllerImpl", "waitForCloseSession = false");
        } else {
            Log.w("CameraControllerImpl", "Invalid camera state change.");
        }
    }
}
