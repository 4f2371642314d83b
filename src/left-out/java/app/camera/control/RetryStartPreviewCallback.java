/*
 * Connects the retry-start-preview helper back to the controller. A retry calls the controller's
 * preview start, and an open failure passed in here is recorded in stats and then handed to the
 * caller's state listener.
 */
package app.camera.control;

import app.camera.common.RetryStartPreviewHelper;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class RetryStartPreviewCallback implements RetryStartPreviewHelper.CameraOpenListener {
    public final CameraControllerImpl controller;
    public final CameraController.CameraStateListener listener;

    public RetryStartPreviewCallback(CameraControllerImpl controllerVar, CameraController.CameraStateListener listenerVar) {
        this.controller = controllerVar;
        this.listener = listenerVar;
    }

    @Override
    public void startPreview() {
        controller.startPreviewImpl();
    }

    @Override
    public void onCameraOpenFailed(ErrorCode errorCode, Exception exc) {
        StatsHolder statsHolder = controller.stats.get();
        if (statsHolder != null) {
            // Stats receive the numeric value of the error code, not the enum.
            statsHolder.onOpenCameraFailed(errorCode.getNumber());
        }
        // A null listener is allowed; the failure is then only recorded in stats, if a holder is
        // present.
        if (this.listener != null) {
            this.listener.onOpenCameraFailed(errorCode, exc);
        }
    }
}
