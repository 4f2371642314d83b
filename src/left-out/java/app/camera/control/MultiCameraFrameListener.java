/*
 * Tags each frame from one of the multi-camera controller's cameras with a source id, then
 * publishes it through the multi-camera controller.
 */
package app.camera.control;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.MultiCameraControllerImpl;

public class MultiCameraFrameListener implements CameraController.VideoFrameCallback {

    public final MultiCameraControllerImpl controllerImpl;

    public MultiCameraFrameListener(MultiCameraControllerImpl multiCameraControllerImpl) {
        this.controllerImpl = multiCameraControllerImpl;
    }

    @Override
    public void onVideoFrame(@NonNull CameraController controller, @NonNull VideoFrame mediaFrame) {
        // Source 0 is the camera facing the main direction, 1 the other one.
        mediaFrame.attributes.setSourceId(controller.isFrontCamera() == this.controllerImpl.isFrontCamera ? 0 : 1);
        // Locks on this listener instance, so frames passing through the same instance are
        // published one at a time; another listener instance holds its own lock.
        synchronized (this) {
            controllerImpl.publishMediaFrame(mediaFrame);
        }
    }
}
