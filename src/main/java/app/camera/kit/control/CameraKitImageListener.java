/*
 * Turns each image the reader makes available into a preview VideoFrame, or drops it when no
 * config callback is set or no image can be acquired. On the first frame after an open, it checks
 * the camera timestamp against the elapsed-realtime clock. It then either raises a
 * CAMERA_KIT_ERROR or stores an offset that moves later image timestamps into the System.nanoTime
 * base. It tags frames as captured or bracketed while a capture deadline is pending. A read
 * failure stops the session and reports the failure instead of delivering a frame.
 */
package app.camera.kit.control;

import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.BracketImageContext;
import com.kwai.melrivan.models.ColorSpace;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Transform;
import com.kwai.melrivan.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.FrameBuffer;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

import app.camera.sdk.util.Clock;
import app.camera.sdk.capture.cameras.FrameAdjuster;

import java.util.concurrent.TimeUnit;

/**
 * Receives each preview image from the ImageReader, wraps it as a VideoFrame with preview
 * attributes and delivers it through session.configCallback. Runs once per image the reader makes available.
 */
public class CameraKitImageListener implements ImageReader.OnImageAvailableListener{
    public final CameraKitSession session;

    public CameraKitImageListener (CameraKitSession session) {
        this.session = session;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // Starts as the monotonic nanoTime at callback entry. When session.ready
        // holds, it is replaced below by the image timestamp plus the stored offset.
        long arrivalTimeInNs = System.nanoTime();
        // Only taken while the session is ready, because the timestamp check below reads it only
        // under that same condition.
        long currentElapsedTimeInNs = 0;
        if (session.ready) {
            currentElapsedTimeInNs = SystemClock.elapsedRealtimeNanos();
        }
        // Returns before acquireNextImage, so when no callback is set the image is never taken
        // from the reader.
        if (session.configCallback == null) {
            return;
        }
        Image rawImage = imageReader.acquireNextImage();
        if (rawImage == null) {
            return;
        }
        if (session.openTimeMs != 0) {
            // A gap over 1000 ms between the elapsed clock and the image timestamp, for example
            // 1500 ms, clears ready. The error code is then sent with 1500 as its value, and later
            // frames keep the nanoTime arrival time because ready is false.
            if (session.ready && Math.abs(TimeUnit.NANOSECONDS.toMillis(currentElapsedTimeInNs - rawImage.getTimestamp())) > 1000) {
                session.ready = false;
                session.configCallback.onError(ErrorCode.CAMERA_KIT_ERROR, (int) TimeUnit.NANOSECONDS.toMillis(currentElapsedTimeInNs - rawImage.getTimestamp()));
                Log.e("CameraKitSession", "CAMERA_KIT_ERROR : time stamp diff = " + TimeUnit.NANOSECONDS.toMillis(currentElapsedTimeInNs - rawImage.getTimestamp()));
            } else if (session.ready) {
                 session.previewStartTime = System.nanoTime() - SystemClock.elapsedRealtimeNanos();
            }
            // Runs on both the error path and the success path, so the first frame is always
            // reported before openTimeMs is cleared.
            session.sessionCallback.onReceivedFirstFrame(session.openTimeMs, SystemClock.uptimeMillis());
            session.openTimeMs = 0L;
        }
        if (session.ready) {
            arrivalTimeInNs = rawImage.getTimestamp() + session.previewStartTime;
        }
        FrameMonitor monitor = session.frameMonitorRef.get();
        if (monitor != null) {
            monitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread, TimeUnit.NANOSECONDS.toMillis(arrivalTimeInNs));
        }
        FrameBuffer decodeFrameBuffer;
        try {
            // On failure retryCount grows, the session is stopped and onFailure gets
            // CAMERA_2_PREVIEW_EXCEPTION_FAILED, and this frame is never delivered.
            decodeFrameBuffer = session.frameStats.readFrame(rawImage, session.previewSize);
        } catch (Exception e) {
            session.retryCount++;
            Log.e("CameraKitSession", "Camera read error = " + e.getMessage());//kit获取数据失败回调错误信息
            session.stop();
            session.sessionCallback.onFailure(CameraSession.FailureType.ERROR, ErrorCode.CAMERA_2_PREVIEW_EXCEPTION_FAILED, new Exception(ErrorCode.CAMERA_2_PREVIEW_EXCEPTION_FAILED + ""));
            return;
        }
        int pixelFormat = session.frameStats.getPixelLayout();
        // The row stride comes from the frame statistics' width and can be larger than the preview
        // width, which is why the crop amount is computed below.
        int stride = session.frameStats.getWidth();
        VideoFrame videoFrame = VideoFrame.fromCpuFrame(decodeFrameBuffer, stride, session.previewSize.getHeight(), pixelFormat, TimeUnit.NANOSECONDS.toMillis(arrivalTimeInNs))
                .withTransform(Transform.newBuilder().setRotation(session.getDisplayOrientation()).setMirror(session.sessionConfig.frontCamera).build());
        videoFrame.attributes.setMetadata(session.metaDataBuilder.build());
        videoFrame.attributes.setFov(session.getHorizontalViewAngle());
        // A pending stabilization request marks exactly one frame as captured, since the flag is
        // cleared right after.
        videoFrame.attributes.setIsCaptured(session.stabilizationPending);
        videoFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
        videoFrame.attributes.setCameraSessionId(session.sessionId);
        session.stabilizationPending = false;
        // Once the deadline passes, a timeoutFrames of 0 marks one captured frame and ends the
        // deadline. Otherwise frames get bracket indices until frameCount reaches timeoutFrames:
        // with 3, frames get indices 0, 1 and 2, and the fourth frame just clears the deadline.
        // frameCount is not reset here.
        if (session.deadline != null && Clock.now() - session.deadline.deadlineMs >= 0) {
            if (session.timeoutFrames == 0) {
                videoFrame.attributes.setIsCaptured(true);
                session.deadline = null;
            } else if (session.frameCount < session.timeoutFrames) {
                BracketImageContext.Builder newBuilder = BracketImageContext.newBuilder();
                newBuilder.setBracketIndex(session.frameCount++);
                newBuilder.setBracketCount(session.timeoutFrames);
                videoFrame.attributes.setBracketImageContext(newBuilder.build());
                videoFrame.attributes.setIsCaptured(true);
            } else {
                session.deadline = null;
            }
        }
        // The last argument is stride minus session.previewSize.getWidth(), e.g. 1088 - 1080 = 8.
        FrameAdjuster.adjust(videoFrame, session.previewScaleRatio, session.previewCropSize, stride - session.previewSize.getWidth());
        videoFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
        videoFrame.attributes.setFromFrontCamera(session.sessionConfig.frontCamera);
        session.configCallback.onVideoFrame(session, videoFrame);
    }
}
