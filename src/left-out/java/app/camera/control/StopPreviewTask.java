/*
 * Runnable that stops preview. It cancels pending preview retries, then, unless the state holder
 * is idle, tells the stats holder preview stopped and closes the camera session.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class StopPreviewTask implements Runnable {
    public final CameraControllerImpl controller;

    public StopPreviewTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        // Cancelling comes before the idle check, so a pending retry is cancelled even when
        // nothing is open.
        controller.mRetryStartPreviewHelper.cancel();
        Log.i("CameraControllerImpl", "stop preview. in cameraThreadHandler");
        if (controller.stateHolder.isIdle()) {
            return;
        }
        StatsHolder holder = controller.stats.get();
        if (holder != null) {
            holder.stopPreview();
        }
        controller.closeCameraSession();
    }
}
