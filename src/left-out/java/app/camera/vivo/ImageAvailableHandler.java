/*
 * Turns each image from the session's ImageReader into a VideoFrame and passes it to the session
 * listener. For each image it settles a presentation timestamp and handles first-frame
 * bookkeeping. It drops frames whose timestamp does not advance and reads the pixels through the
 * session's frame reader. It then tags the frame with rotation, mirroring, field of view, capture
 * and bracket flags and a crop adjustment. Timestamp, first-frame and bracket state live in the
 * session and are read and written through VivoCameraSession's static accessors.
 */
package app.camera.vivo;

import android.media.Image;
import android.media.ImageReader;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.BracketImageContext;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;

import java.util.concurrent.TimeUnit;

public class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {

    public final VivoCameraSession session;

    public ImageAvailableHandler(VivoCameraSession session) {
        this.session = session;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // Default presentation time in nanoseconds, used when sensor timestamps are disabled.
        long ptsNs = System.nanoTime();
        // Without a listener the image is not acquired at all, so it stays queued in the reader.
        if (session.sessionListener == null) {
            return;
        }
        Image image = imageReader.acquireNextImage();
        if (image == null) {
            return;
        }

        // A nonzero first-frame start time means no frame has been handled yet. It is zeroed
        // below, so this branch runs once.
        boolean isFirstFrame = VivoCameraSession.getFirstFrameStartTime(session) != 0;
        if (VivoCameraSession.getFirstFrameStartTime(session) != 0) {
            if (VivoCameraSession.isSensorTimestampEnabled(session)) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // If the image timestamp is more than one second away from elapsedRealtime, sensor
                // timestamps are switched off for the session and the gap in milliseconds is
                // reported. Otherwise the offset between nanoTime and elapsedRealtime is stored to
                // convert later sensor timestamps. Only the first frame decides this.
                if (Math.abs(TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - image.getTimestamp())) > 1000) {
                    VivoCameraSession.setSensorTimestampEnabled(session, false);
                    session.sessionListener.a(ErrorCode.CAMERA_2_SENSOR_TIME_STAMP_ERROR, (int) TimeUnit.NANOSECONDS.toMillis(elapsedRealtimeNanos - image.getTimestamp()));
                    Log.e("CameraVivoSession", "CAMERA_2_SENSOR_TIME_STAMP_ERROR : time stamp diff = " + TimeUnit.NANOSECONDS.toMillis(elapsedRealtimeNanos - image.getTimestamp()));
                } else {
                    VivoCameraSession.setTimestampOffsetNs(session, System.nanoTime() - SystemClock.elapsedRealtimeNanos());
                }
            }
            VivoCameraSession.getStateCallback(session).onReceivedFirstFrame(
                    VivoCameraSession.getFirstFrameStartTime(session),
                    SystemClock.uptimeMillis());
            VivoCameraSession.setFirstFrameStartTime(session, 0L);
        }

        if (VivoCameraSession.isSensorTimestampEnabled(session)) {
            // Example: elapsedRealtime 10,000,000,000 ns and nanoTime 12,000,000,000 ns give an
            // offset of 2,000,000,000, so an image stamped 9,990,000,000 gets pts 11,990,000,000.
            ptsNs = image.getTimestamp() + VivoCameraSession.getTimestampOffsetNs(session);
        }
        // Timestamps must strictly increase. An equal or older one is reported with the gap in
        // nanoseconds cast to int, and the image is closed and dropped without updating lastPtsNs.
        if (VivoCameraSession.getLastPtsNs(session) >= ptsNs) {
            Log.e("CameraVivoSession", "error lastPtsNs(" + VivoCameraSession.getLastPtsNs(session) + ") >= ptsNs(" + ptsNs + ")");
            session.sessionListener.a(ErrorCode.CAMERA_2_PTS_ERROR, (int) (VivoCameraSession.getLastPtsNs(session) - ptsNs));
            image.close();
            return;
        }

        VivoCameraSession.setLastPtsNs(session, ptsNs);

        FrameMonitor frameMonitor = (FrameMonitor) VivoCameraSession.getFrameMonitorRef(session).get();
        if (frameMonitor != null) {
            frameMonitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread,
                    TimeUnit.NANOSECONDS.toMillis(ptsNs));
        }
        FrameBuffer frameBuffer;
        try {
            frameBuffer =
                    VivoCameraSession.getFrameReader(session).read(
                            image,
                            session.previewSize);
        } catch (Exception e) {
            // A read failure ends the session: the session is stopped, the state callback receives
            // a preview failure, and no frame is delivered.
            VivoCameraSession.handleFrameReadError(session);
            Log.e("CameraVivoSession", "Camera read error = " + e.getMessage());
            session.stop();
            VivoCameraSession.getStateCallback(session).a(CameraSession.FailureType.ERROR,
                    ErrorCode.CAMERA_2_PREVIEW_EXCEPTION_FAILED,
                    new Exception("" + ErrorCode.CAMERA_2_PREVIEW_EXCEPTION_FAILED));
            return;
        }
        int imageHeight = VivoCameraSession.getFrameReader(session).getImageHeight();
        int imageWidth = VivoCameraSession.getFrameReader(session).getImageWidth();

        // convert camera frame to video frame
        VideoFrame videoFrame = VideoFrame.fromCpuFrame(
                frameBuffer,
                imageWidth, session.previewSize.getHeight(), imageHeight,
                TimeUnit.NANOSECONDS.toMillis(ptsNs))
                .withTransform(
                        Transform.newBuilder()
                                .setRotation(session.getDisplayRotation())
                                .setMirror(session.config.useFrontCamera)
                                .build());
        videoFrame.attributes.setMetadata(session.metaDataBuilder.build());
        videoFrame.attributes.setFov(session.getHorizontalViewAngle());

        // timing marks a pending capture. Once its time is reached, a plain capture flags only
        // this frame and clears timing. A bracket capture instead flags frames with their bracket
        // context while the captured count is below the bracket count, and clears timing only
        // after that.
        if (session.timing != null) {
            long l = Clock.now();
            if (l - session.timing.captureTimeMs >= 0) {
                if (VivoCameraSession.getBracketCount(session) == 0) {
                    videoFrame.attributes.setIsCaptured(true);
                    session.timing = null;
                } else if (VivoCameraSession.getCapturedBracketCount(session) < VivoCameraSession.getBracketCount(session)) {
                    BracketImageContext.Builder builder = BracketImageContext.newBuilder();
                    builder.setBracketIndex(VivoCameraSession.getBracketIndex(session));
                    builder.setBracketCount(VivoCameraSession.getBracketCount(session));
                    videoFrame.attributes.setBracketImageContext(builder.build());
                    videoFrame.attributes.setIsCaptured(true);
                } else {
                    session.timing = null;
                }
            }
        }

        // The last argument is the difference between the reader's image width and the preview
        // width, passed alongside the preview scale and crop size.
        FrameAdjuster.adjust(
                videoFrame,
                session.previewScaleRatio,
                session.previewCropSize,
                imageWidth - session.previewSize.getWidth());

        videoFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);

        videoFrame.attributes.setFromFrontCamera(session.config.useFrontCamera);

        // isFirstFrame was read before the start time was zeroed, so only the first acquired image
        // carries it, and the flag is lost if that image was dropped above.
        videoFrame.attributes.setIsFirstFrame(isFirstFrame);

        videoFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);

        session.sessionListener.a(session, videoFrame);
    }

}
