/*
 * Camera1 session variant for video that, when sessionConfig.enableRecordingHint is set, turns on
 * the recording hint and writes a video-size parameter matching the frame size.
 */
package app.camera.session2;

import android.content.Context;
import android.hardware.Camera;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraSession;

import app.camera.control.SessionConfig;
import app.camera.sdk.capture.cameras.CameraOptions;

public class VideoCameraSession extends Camera1Session {
    public VideoCameraSession(Camera1Session session, Context context, CameraSession.SessionStateListener stateListener, CameraSession.FrameListener frameListener, CameraOptions apiCameraOptions, SessionConfig sessionConfig) {
        super(session, context, stateListener, frameListener, apiCameraOptions, sessionConfig);
    }

    @Override
    public void configureParameters(Camera camera, Camera.Parameters parameters) {
        if (sessionConfig.enableRecordingHint) {
            parameters.setRecordingHint(true);
            Log.i("Camera1Session", "setRecordingHint");
        }
    }

    @Override
    public void applyVideoSize(Camera camera) {
        // The base sizing runs first; the video-size string is then built from frameSize, e.g.
        // 1280 by 720 gives "1280x720", and applied in a second parameter write.
        super.applyVideoSize(camera);
        if (sessionConfig.enableRecordingHint) {
            Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) {
                return;
            }
            parameters.set("video-size", this.frameSize.getWidth() + "x" + this.frameSize.getHeight());
            applyParameters(parameters);
        }
    }
}
