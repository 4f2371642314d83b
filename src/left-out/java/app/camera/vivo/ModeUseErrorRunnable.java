/*
 * Runs when the mode reports a camera use error: logs the code and message, marks the mode error,
 * stops the session and reports CAMERA_VIVO_CAMERA_USE_ERROR with the given message as the
 * exception text.
 */
package app.camera.vivo;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraSession;

public class ModeUseErrorRunnable implements Runnable {

    public final VivoCameraSession.ModeCallback callback;
    /**
     * The error code received with the failure is only logged; the code reported to the callback
     * is always CAMERA_VIVO_CAMERA_USE_ERROR.
     */
    public final int errorCode;
    public final String message;

    public ModeUseErrorRunnable(VivoCameraSession.ModeCallback callback, int errorCode, String message) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        Log.e("CameraVivoSession", "Mode onCameraUseError errorCode: " + errorCode + " " + message);
        VivoCameraSession.setModeError(callback.session, true);
        callback.session.stop();
        VivoCameraSession.getStateCallback(callback.session).a(
                CameraSession.FailureType.ERROR,
                ErrorCode.CAMERA_VIVO_CAMERA_USE_ERROR,
                new Exception(message));
    }
}
