/*
 * Listener that relays camera events to a MultiCameraControllerImpl. Open failures are logged and
 * passed straight to the controller's stateCallback. State changes are wrapped in a
 * MultiCameraStateChangeRunnable and posted through runOnMainThread instead of being handled
 * inline.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.MultiCameraControllerImpl;

public class MultiCameraStateListener implements CameraController.CameraStateListener {
    public final MultiCameraControllerImpl controller;

    public MultiCameraStateListener(MultiCameraControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onOpenCameraFailed(ErrorCode error, Exception e) {
        Log.e("MultiCameraControllerImpl", "Controller open camera failed errorCode: " + error + ", e: " + e);
        // stateCallback may be null; in that case the failure is only logged.
        if (controller.stateCallback != null) {
            controller.stateCallback.onOpenCameraFailed(error, e);
        }
    }

    @Override
    public void onStateChange(CameraController controller, CameraController.CameraState oldState, CameraController.CameraState newState) {
        MultiCameraControllerImpl.runOnMainThread(new MultiCameraStateChangeRunnable(this, controller, oldState, newState));
    }
}
