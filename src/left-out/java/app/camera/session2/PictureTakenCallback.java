/*
 * Handles the JPEG delivered by a Camera1 takePicture call: it records how long the system capture
 * took, decodes the JPEG into a VideoFrame, builds EXIF data and TakePictureStats, and sends the
 * frame to the given FrameListener. The session's one-shot picture callback receives the stats and
 * EXIF and is then cleared. Unless zero shutter lag is enabled, preview is restarted afterwards,
 * since Camera1 stops preview once a picture is taken.
 */
package app.camera.session2;

import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.utils.JpegDecoder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraSession;

import app.camera.control.SessionConfig;
import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;

public class PictureTakenCallback implements Camera.PictureCallback {
    public final Camera1Session session;
    public final SessionConfig config;
    public final CameraSession.FrameListener callback;

    public PictureTakenCallback(Camera1Session session, SessionConfig config, CameraSession.FrameListener callback) {
        this.session = session;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // Elapsed uptime since the session marked the take-picture start, e.g. a start at 1000 ms
        // and this callback at 1450 ms give 450 ms.
        session.setSystemTakePictureTimeMs(SystemClock.uptimeMillis() - session.getTakePictureStartMs());
        long decodeJpegStart = Clock.now();
        JpegDecoder decoder = new JpegDecoder(bytes);
        VideoFrame videoFrame = decoder.decode(decodeJpegStart, session.getRotation(),
                session.sessionConfig.frontCamera && session.sessionConfig.mirror);
        ExifInterface exif = null;
        // EXIF stays null when the config asks for pictures without EXIF, and then onExif below
        // receives null.
        if (!config.takePictureWithoutExif) {
            exif = CameraHelper.createExif(session.context, bytes);
        }

        if (exif != null) {
            // Orientation is forced to normal and the image width and height are set from
            // jpegSize.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(session.jpegSize.getWidth()));
            exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(session.jpegSize.getHeight()));
        }
        // The decode time is measured when this builder runs, so it covers decoding, EXIF creation
        // and the steps before it.
        TakePictureStats stats = TakePictureStats.newBuilder()
                .setUseYuvOutputForCamera2TakePicture(false)
                .setPictureWidth(session.pictureSize.getWidth())
                .setPictureHeight(session.pictureSize.getHeight())
                .setTakePictureWithoutExif(config.takePictureWithoutExif)
                .setZeroShutterLagEnabled(session.isZeroShutterLagEnabled())
                .setSystemTakePictureTimeMs(session.getSystemTakePictureTimeMs())
                .setDecodeJpegPictureTimeMs(Clock.now() - decodeJpegStart)
                .setSystemTakePictureSucceed(true)
                .build();
        if (session.getPictureCallback() != null) {
            session.getPictureCallback().onStats(stats);
            session.getPictureCallback().onExif(exif);
            // Clearing the callback means a later picture reports stats only if a new callback has
            // been set.
            session.setPictureCallback(null);
        }

        FrameSize targetFrameSize = session.captureFrameSize;
        FrameAdjuster.adjust(videoFrame, targetFrameSize, session.jpegSize, 0);
        // Picture frames carry session id 0, unlike preview frames, which use the session's id.
        videoFrame.attributes
                .setFromFrontCamera(session.sessionConfig.frontCamera)
                .setFov(session.getHorizontalViewAngle())
                .setIsCaptured(true)
                .setCameraSessionId(0)
                .setFrameSource(VideoFrameSource.kFrameSourceTakePicture);
        callback.onVideoFrame(session, videoFrame);
        Log.i("Camera1Session", "Process Jpeg image buffer cost " + stats.getDecodeJpegPictureTimeMs());
        decoder.release();
        // If restarting preview throws, the error is only logged and onStarted is not sent.
        if (!session.isZeroShutterLagEnabled()) {
            try {
                session.startPreview();
                session.getStateListener().onStarted();
            } catch (Exception e) {
                Log.e("Camera1Session", "startPreview exception after take picture!");
            }
        }
    }
}
