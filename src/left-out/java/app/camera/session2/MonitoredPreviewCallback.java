/*
 * Converts each Camera1 preview buffer into a VideoFrame for the session's frame listener, then
 * hands the byte array back to the camera with addCallbackBuffer. It reads and updates state held
 * on the session: the pending first-frame time, the preview-recovery timer, the frame monitor, the
 * buffer pool and any pending capture request. Frames from another camera, with null bytes, or
 * longer than frameSizeBytes are dropped.
 */
package app.camera.session2;

import android.hardware.Camera;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;

import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;

public class MonitoredPreviewCallback implements Camera.PreviewCallback {
    public final Camera1Session session;

    public MonitoredPreviewCallback(Camera1Session session) {
        this.session = session;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Capture time is taken on arrival and, when the session has a smoother, replaced by its
        // smoothed value before any other use.
        long captureTimestamp = Clock.now();
        if (session.getFrameSmoother() != null)
            captureTimestamp = session.getFrameSmoother().smoothTimestamp(captureTimestamp);

        // isFirstFrame is true while the first-frame time is still non-zero; that time is reported
        // once and then cleared to 0, so later frames get false.
        boolean isFirstFrame = (session.getFirstFrameTime() != 0);
        if (session.getFirstFrameTime() != 0) {
            session.getStateListener().onReceivedFirstFrame(session.getFirstFrameTime(), SystemClock.uptimeMillis());
            session.setFirstFrameTime(0);
        }
        // These steps run before the camera and bytes checks, so even a frame dropped below still
        // cancels the pending preview recovery.
        session.cancelPreviewRecovery();

        if (camera != session.camera) {
            Log.e("Camera1Session", "callback from a different camera.");
            return;
        }

        if (bytes == null) {
            Log.e("Camera1Session", "onPreviewFrame provide null bytes");
            Log.i("Camera1Session", "tryRecoveryPreviewCallBack return : " + session.getTryRecoveryResult());
            return;
        }
        if (bytes.length > session.frameSizeBytes) {
            Log.i("Camera1Session", "error : bytes.length = " + bytes.length + " > frameSize = " + session.frameSizeBytes);
            return;
        }
        FrameMonitor frameMonitor = session.getFrameMonitorRef().get();
        if (frameMonitor != null)
            frameMonitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread, captureTimestamp);
        VideoFrame videoFrame = VideoFrame.fromCpuFrame(
                session.getFrameBufferPool().acquire().put(bytes), session.frameSize.getWidth(), session.frameSize.getHeight(),
                2,
                captureTimestamp);

        videoFrame = videoFrame.withTransform(Transform.newBuilder()
                .setRotation(session.getRotation())
                .setMirror(session.sessionConfig.frontCamera && session.sessionConfig.mirror)
                .build());
        FrameSize targetFrameSize = session.previewFrameSize;
        FrameAdjuster.adjust(videoFrame, targetFrameSize, session.previewSize, 0);
        videoFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
        videoFrame.attributes.setFromFrontCamera(session.sessionConfig.frontCamera);
        videoFrame.attributes.setFov(session.getHorizontalViewAngle());
        videoFrame.attributes.setIsFirstFrame(isFirstFrame);
        videoFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
        videoFrame.attributes.setCameraSessionId(session.getCameraSessionId());
        // A capture request is honoured by the first frame arriving at or after its timestamp; the
        // request is then cleared so only one frame is flagged.
        if (session.pendingCapture != null && (Clock.now() - session.pendingCapture.timestamp) >= 0) {
            videoFrame.attributes.setIsCaptured(true);
            session.pendingCapture = null;
        }
        // The frame goes to the listener before the byte array is queued again with the camera.
        session.frameListener.onVideoFrame(session, videoFrame);
        session.camera.addCallbackBuffer(bytes);
    }
}
