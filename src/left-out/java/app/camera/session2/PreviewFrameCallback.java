/*
 * Converts each Camera1 preview buffer into a VideoFrame, passes it to the session's frame
 * listener, then queues the array again with addCallbackBuffer. Unlike MonitoredPreviewCallback,
 * it applies no timestamp smoothing, reports to no frame monitor, sets no first-frame flag and
 * checks no buffer size.
 */
package app.camera.session2;

import android.hardware.Camera;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.video.VideoFrame;

import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;

public class PreviewFrameCallback implements Camera.PreviewCallback {
    public final Camera1Session session;

    public PreviewFrameCallback(Camera1Session session) {
        this.session = session;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Logged at error level on every frame.
        Log.e("Camera1Session", "setPreviewCallbackWithBuffer");

        // The first-frame time is reported once and reset to 0, and recovery is cancelled before
        // the camera and null checks.
        if (session.getFirstFrameTime() != 0) {
            session.getStateListener().onReceivedFirstFrame(session.getFirstFrameTime(), SystemClock.uptimeMillis());
            session.setFirstFrameTime(0);
        }
        session.cancelPreviewRecovery();

        if (camera != session.camera) {
            Log.e("Camera1Session", "callback from a different camera.");
            return;
        }

        if (bytes == null) {
            Log.e("Camera1Session", "onPreviewFrame provide null bytes");
            return;
        }

        // The timestamp is read here, after the first-frame report and the checks above, rather
        // than when the callback starts.
        VideoFrame videoFrame = VideoFrame.fromCpuFrame(
                session.getFrameBufferPool().acquire().put(bytes), session.frameSize.getWidth(), session.frameSize.getHeight(),
                2,
                Clock.now());

        videoFrame = videoFrame.withTransform(Transform.newBuilder()
                .setRotation(session.getRotation())
                .setMirror(session.sessionConfig.frontCamera && session.sessionConfig.mirror)
                .build());
        FrameSize targetFrameSize = session.previewFrameSize;
        FrameAdjuster.adjust(videoFrame, targetFrameSize, session.previewSize, 0);
        videoFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
        videoFrame.attributes.setFromFrontCamera(session.sessionConfig.frontCamera);
        videoFrame.attributes.setFov(session.getHorizontalViewAngle());
        videoFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
        videoFrame.attributes.setCameraSessionId(session.getCameraSessionId());
        // A pending capture whose timestamp has been reached flags this one frame as captured and
        // is then cleared.
        if (session.pendingCapture != null && (Clock.now() - session.pendingCapture.timestamp) >= 0) {
            videoFrame.attributes.setIsCaptured(true);
            session.pendingCapture = null;
        }
        // Delivery to the listener comes before the array is handed back to the camera.
        session.frameListener.onVideoFrame(session, videoFrame);
        session.camera.addCallbackBuffer(bytes);
    }
}
