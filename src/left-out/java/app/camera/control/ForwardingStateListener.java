/*
 * Wraps a caller's camera state listener for one controller. Open failures go to the controller's
 * retry helper instead of the wrapped listener, and state changes are forwarded with this
 * controller in place of the reporting one.
 */
package app.camera.control;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ForwardingStateListener implements CameraController.CameraStateListener {

    public final CameraControllerImpl controller;
    public final CameraController.CameraStateListener listener;

    public ForwardingStateListener(CameraControllerImpl controller, CameraController.CameraStateListener stateListener) {
        this.controller = controller;
        this.listener = stateListener;
    }

    @Override
    public void onOpenCameraFailed(ErrorCode errorCode, Exception exc) {
        // The wrapped listener is not told of the failure from this method.
        this.controller.mRetryStartPreviewHelper.handleOpenCameraFailed(errorCode, exc);
    }

    @Override
    public void onStateChange(CameraController controller, CameraController.CameraState newState, CameraController.CameraState oldState) {
        if (this.listener != null) {
            // The controller argument received is ignored; the wrapped listener gets
            // this.controller instead.
            this.listener.onStateChange(this.controller, newState, oldState);
        }
    }
}
