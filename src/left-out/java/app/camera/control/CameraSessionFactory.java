/*
 * Builds the camera session for a requested camera API version, reusing the previous session when
 * it has the matching type. Each case casts the previous session to that API's session class. If
 * the previous session has a different type, the case stops it and passes null. The new session's
 * constructor gets the cast value with the same context, listeners, options and config. Any
 * version without its own case falls back to the Camera1 session classes.
 */
package app.camera.control;

import android.content.Context;

import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.session2.Camera1Session;
import app.camera.session2.VideoCameraSession;
import app.camera.control.session.camera2.Camera2Session;
import app.camera.control.session.camera2.Camera2SessionWrapper;
import app.camera.kit.control.CameraKitVideoMode;
import app.camera.kit.control2.CameraUnitSession;
import app.camera.vivo.VivoCameraSession;
import app.camera.vivo.VivoCameraSessionImpl;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

public final class CameraSessionFactory {

    // A previous session of another type is stopped before the new one is created.
    public static CameraSession createSession(CameraApiVersion version, CameraSession previousSession, Context context, CameraSession.SessionStateListener stateListener, CameraSession.FrameListener frameListener, CameraOptions options, SessionConfig config) {
        // Example: asking for kAndroidCamera2 while a Camera1Session is live stops that session
        // and passes null on, while a previous Camera2Session is handed to the new one without
        // being stopped.
        switch (version) {
            case kAndroidCameraVivo: {
                // A null previous session gives null here and nothing is stopped; only a non-null
                // session of another type is stopped.
                VivoCameraSession vivoSession = previousSession instanceof VivoCameraSession ? (VivoCameraSession) previousSession : null;
                if (vivoSession == null && previousSession != null) {
                    previousSession.stop();
                }
                return new VivoCameraSessionImpl(vivoSession, context, stateListener, frameListener, options, config);
            }
            case kAndroidCameraUnit: {
                CameraUnitSession unitSession = previousSession instanceof CameraUnitSession ? (CameraUnitSession) previousSession : null;
                if (unitSession == null && previousSession != null) {
                    previousSession.stop();
                }
                return new CameraUnitSession(unitSession, context, stateListener, frameListener, options, config);
            }
            case kAndroidCameraKit: {
                CameraKitSession kitSession = previousSession instanceof CameraKitSession ? (CameraKitSession) previousSession : null;
                if (kitSession == null && previousSession != null) {
                    previousSession.stop();
                }
                return new CameraKitVideoMode(kitSession, context, stateListener, frameListener, options, config);
            }
            case kAndroidCamera2: {
                Camera2Session camera2Session = previousSession instanceof Camera2Session ? (Camera2Session) previousSession : null;
                if (camera2Session == null && previousSession != null) {
                    previousSession.stop();
                }
                return createCamera2Session(camera2Session, context, stateListener, frameListener, options, config);
            }
            // This branch also covers every enum value that has no case of its own.
            default: {
                Camera1Session camera1Session = previousSession instanceof Camera1Session ? (Camera1Session) previousSession : null;
                if (camera1Session == null && previousSession != null) {
                    previousSession.stop();
                }
                return new VideoCameraSession(camera1Session, context, stateListener, frameListener, options, config);
            }
        }
    }

    /**
     * Used by the kAndroidCamera2 case; it returns a Camera2SessionWrapper built from the given
     * previous session and settings.
     */
    public static Camera2Session createCamera2Session(Camera2Session previousSession, Context context, CameraSession.SessionStateListener stateListener, CameraSession.FrameListener frameListener, CameraOptions options, SessionConfig config) {
        return new Camera2SessionWrapper(previousSession, context, stateListener, frameListener, options, config);
    }
}
