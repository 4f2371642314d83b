/*
 * Takes still pictures on the session's camera kit mode and turns each resulting JPEG into a video
 * frame for the session. configure sets the picture size, preview size and valid flag. takePicture
 * checks that flag and the mode's capture support, records the start time and callback, then asks
 * the mode to capture. When the JPEG arrives, onImageReady decodes it and optionally builds exif.
 * It sends stats and exif to the saved callback once, then tags the frame and hands it to the
 * session's configCallback.
 */
package app.camera.kit.control;

import android.media.ExifInterface;
import android.media.Image;
import android.os.SystemClock;

import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.melrivan.models.VideoFrameSource;
import com.kwai.camerasdk.utils.JpegDecoder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

import java.nio.ByteBuffer;

public class KitPictureController {
  public final CameraKitSession session;

  /**
   * Both sizes are set by configure and read in onImageReady.
   */
  public FrameSize previewSize = null;
  public FrameSize pictureSize = null;
  public float displayScale;
  public boolean noExif;

  public long startTimeMs = 0;
  public long captureDurationMs = 0;

  /**
   * Starts true and is recomputed on every configure.
   */
  public boolean valid = true;

  public CameraController.TakePictureCallback pictureCallback;

  public KitPictureController(CameraKitSession session, boolean noExif) {
    this.session = session;
    this.noExif = noExif;
  }

  public void configure(
      FrameSize pictureSize, FrameSize previewSize, float displayScale) {
    this.pictureSize = pictureSize;
    this.previewSize = previewSize;
    this.displayScale = displayScale;

    // valid follows the latest picture size. A later configure with a usable size restores it.
    if (pictureSize == null || pictureSize.getWidth() == 0) {
      // A zero width alone is enough, as in 0 x 1080; the height is not checked.
      valid = false;
    } else {
      valid = true;
    }
  }

  public float getDisplayScale() {
    return displayScale;
  }

  public FrameSize getPictureSize() {
    return this.pictureSize;
  }

  public boolean isValid() {
    return valid;
  }

  public FrameSize getPreviewSize() {
    return this.previewSize;
  }

  /**
   * Nothing is held across pictures, because onImageReady closes each image and releases its
   * decoder.
   */
  public void release() {}

  /**
   * Starts a capture on the current mode.
   *
   * @param pictureCallback the callback that receives the stats and the exif of the picture.
   * @return whether the capture request was issued.
   */
  public boolean takePicture(CameraController.TakePictureCallback pictureCallback) {
    if (!valid) {
      return false;
    }

    // 判断当前 session 是否支持 takePicture
    if (!this.session.mode.getModeCharacteristics().isCaptureSupported()) {
      Log.d("CameraKitPictureController", "current mode not support capture image!");
      return false;
    }

    // This uptime value is the base for captureDurationMs, which is computed when the image
    // arrives.
    startTimeMs = SystemClock.uptimeMillis();
    // A new call replaces any callback that has not yet been consumed.
    this.pictureCallback = pictureCallback;
    try {
      this.session.mode.takePicture();
    } catch (Exception e) {
      Log.d("CameraKitPictureController", "Take picture failed: " + e);
      return false;
    }

    return true;
  }

  public void onImageReady(Image image) {
    // Duration counts from the last takePicture. For example, a start at 1000 ms and arrival at
    // 1350 ms gives 350 ms.
    captureDurationMs = SystemClock.uptimeMillis() - startTimeMs;
    // This Clock value is the frame's decode timestamp and the start of the decode time reported
    // in the stats.
    long clock = Clock.now();
    // This early return comes before any callback, so the saved picture callback stays pending.
    if (image == null || image.getPlanes() == null
        || image.getPlanes().length == 0
        || image.getPlanes()[0] == null
        || image.getPlanes()[0].getBuffer() == null) {
      return;
    }
    // A JPEG Image carries its whole compressed stream in plane 0.
    ByteBuffer buffer = image.getPlanes()[0].getBuffer();

    JpegDecoder decoder =
        new JpegDecoder(buffer);
    VideoFrame videoFrame =
        decoder.decode(
            clock,
            session.getDisplayOrientation(),
            session.isFrontCamera());

    ExifInterface exifInterface = null;

    if (!noExif) {
      exifInterface = CameraHelper.createExif(session.context, decoder.getData());
    }
    // Orientation is set to 1, which means normal. Width and length are set to the preview size,
    // not the picture size.
    if (exifInterface != null) {
      exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(1));
      exifInterface.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(previewSize.getWidth()));
      exifInterface.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(previewSize.getHeight()));
    }

    // Decode time runs from the clock value to now, so it also covers exif creation.
    TakePictureStats stats =
        TakePictureStats.newBuilder()
            .setUseYuvOutputForCamera2TakePicture(false)
            .setPictureWidth(pictureSize.getWidth())
            .setPictureHeight(pictureSize.getHeight())
            .setTakePictureWithoutExif(noExif)
            .setZeroShutterLagEnabled(false)
            .setSystemTakePictureTimeMs(captureDurationMs)
            .setDecodeJpegPictureTimeMs(Clock.now() - clock)
            .setSystemTakePictureSucceed(true)
            .build();
    // The callback is cleared after one use. A second image without a new takePicture therefore
    // sends no stats or exif.
    CameraController.TakePictureCallback callback = this.pictureCallback;
    if (callback != null) {
      callback.onStatsAvailable(stats);
      callback.onExifAvailable(exifInterface);
      this.pictureCallback = null;
    }

    FrameAdjuster.adjust(
        videoFrame, displayScale, previewSize, 0);

    videoFrame.attributes
        .setFromFrontCamera(session.isFrontCamera())
        .setFov(session.getHorizontalViewAngle())
        .setFrameSource(VideoFrameSource.kFrameSourceTakePicture)
        .setIsCaptured(true);
    // The frame reaches configCallback only after the picture callback has received its stats and
    // exif.
    session.configCallback.onVideoFrame(session, videoFrame);

    // The image and decoder are released last, after the decoded frame has been delivered.
    image.close();
    decoder.release();
  }
}
