/*
 * Receives Camera1 error callbacks for a session; every code is logged, and only codes 1, 2 and
 * 100 end the session with a failure report.
 */
package app.camera.session2;

import android.hardware.Camera;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraSession;

public class CameraErrorCallback implements Camera.ErrorCallback {
    public final Camera1Session session;

    public CameraErrorCallback(Camera1Session session) {
        this.session = session;
    }

    @Override
    public void onError(int error, Camera camera) {
        Log.e("Camera1Session", "Camera error :" + error);
        if (error == 1 || error == 100 || error == 2) {
            // The session is stopped before the listener hears of the failure, and the code is
            // carried in the exception message.
            session.stop();
            session.getStateListener().onFailure(
                    CameraSession.FailureType.ERROR,
                    ErrorCode.CAMERA_START_PREVIEW_FAILED,
                    new Exception("Camera Error " + error));
        }
    }
}
