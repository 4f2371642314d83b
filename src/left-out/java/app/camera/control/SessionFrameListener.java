/*
 * Receives frames and errors from camera sessions for one controller. Frames are dropped once the
 * controller is disposed, or when they come from a session other than the current one. Other
 * frames go to the controller's data listener if one is set. Otherwise the controller publishes
 * them, a second time with source id 1 when multi-camera simulation is enabled. Errors are
 * reported to the stats holder when one is present.
 */
package app.camera.control;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;
import com.kwai.camerasdk.videoCapture.CameraSession;

public class SessionFrameListener implements CameraSession.FrameListener {

    public final CameraControllerImpl controller;

    public SessionFrameListener(CameraControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onVideoFrame(@NonNull CameraSession cameraSession, @NonNull VideoFrame mediaFrame) {
        // A disposed controller drops the frame without running textureNotUsedRunnable.
        if (this.controller.disposed) {
            return;
        }

        if (cameraSession != this.controller.currentSession) {
            // Frames from a stale session are released and dropped.
            if (mediaFrame.textureNotUsedRunnable != null) {
                mediaFrame.textureNotUsedRunnable.run();
            }
            Log.d("CameraControllerImpl", "on byte buffer frame from another session.");
            return;
        }
        if (!this.controller.hasSinks()) {
            if (mediaFrame.textureNotUsedRunnable != null) {
                mediaFrame.textureNotUsedRunnable.run();
            }
        }
        if (this.controller.dataListener != null) {
            this.controller.dataListener.onVideoFrame(this.controller, mediaFrame);
        } else {
            this.controller.publishMediaFrame(mediaFrame);
            // Simulation publishes the same frame object twice, the second time after its source
            // id has been set to 1.
            if (this.controller.enableSimulateMultiCamera) {
                mediaFrame.attributes.setSourceId(1);
                this.controller.publishMediaFrame(mediaFrame);
            }
        }
    }

    @Override
    public void onError(ErrorCode errorCode, int i) {
        // Unlike the other callers here, this checks the stats reference itself for null before
        // reading it.
        if (this.controller.stats == null) {
            return;
        }
        StatsHolder stats = this.controller.stats.get();
        if (stats != null) {
            stats.reportCameraFunctionFailed(errorCode, i);
        }
    }
}
