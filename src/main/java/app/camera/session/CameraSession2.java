/*
 * Contract for a capture session driven by VRequest objects, with single and repeating submission.
 * It exposes the session's output surfaces and their ids, plus a shared map of global request
 * parameters. Two listener interfaces report the session's lifecycle transitions and the
 * per-request progress of captures.
 */
package app.camera.session;

import android.view.Surface;

import java.util.HashMap;
import java.util.List;

public interface CameraSession2 {

    int capture(VRequest request);

    int setRepeating(VRequest request);

    /**
     * Keyed by CaptureRequest key name; RequestTemplate locks on the returned map itself when
     * reading or writing, so that locking only excludes other callers if every call returns the
     * same map instance.
     */
    HashMap<String, RequestTemplate.Parameter<?>> getGlobalParameters();

    void stopRepeating();

    void close();

    String getSurfaceId(Surface surface);

    List<String> getSurfaceIds();

    List<Surface> getSurfaces();

    interface SessionStateListener {
        void onSessionConfigured(CameraSession2 session);
        void onSessionConfigureFailed(CameraSession2 session);
        void onSessionActive(CameraSession2 session);
        void onSessionReady(CameraSession2 session);
        void onSurfacePrepared(CameraSession2 session, Surface surface);
        void onCaptureQueueEmpty(CameraSession2 session);
        void onSessionClosed(CameraSession2 session);
    }

    interface CaptureListener {
        void onSessionError(CameraSession2 session, int errorCode);
        void onSequenceCompleted(CameraSession2 session,
                                 int sequenceId,
                                 long lastFrameNumber);
        void onCaptureStarted2(CameraSession2 session,
                               VCaptureRequest request,
                               long timestamp,
                               long frameNumber);
        void onBufferReceived(CameraSession2 session,
                              VCaptureRequest request, Surface outputTarget, long frameNumber);
        void onCaptureCompleted2(CameraSession2 session,
                              VCaptureRequest request, FailedCapture failure);
        void onCaptureFailed2(CameraSession2 session,
                              VCaptureRequest request, CaptureResultView result);
        void onCaptureConfigured(CameraSession2 session,
                              VCaptureRequest request, TotalCaptureResultView result);

    }
}
