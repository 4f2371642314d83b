/*
 * Runs when mode configuration fails: marks the session's mode error, stops the session and
 * reports CAMERA_VIVO_CONFIGURE_FAILED to the state callback.
 */
package app.camera.vivo;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraSession;

public class ModeConfigureFailureRunnable implements Runnable {

    public final VivoCameraSession.ModeCallback callback;

    public ModeConfigureFailureRunnable(VivoCameraSession.ModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.e("CameraVivoSession", "Mode ConfigureFailure: " + callback.session.captureSession);
        // The error flag is set before stop(), so the session already carries it while stopping.
        VivoCameraSession.setModeError(callback.session, true);
        callback.session.stop();
        VivoCameraSession.getStateCallback(callback.session).a(
                CameraSession.FailureType.ERROR,
                ErrorCode.CAMERA_VIVO_CONFIGURE_FAILED,
                new Exception("Mode ConfigureFailure"));
    }
}
