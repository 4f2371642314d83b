/*
 * Delivers a captured bitmap to the listener with the owner's EXIF, at most once. A shared
 * finished flag guards delivery, and the elapsed time since startTimeMillis goes to the owner's
 * stats.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.kwai.camerasdk.models.ErrorCode;

import app.camera.control.BitmapReadyCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimedImageCaptureCallback implements BitmapReadyCallback {

  public final CaptureImageController owner;
  public final CaptureImageController.CaptureImageCallback listener;
  public final AtomicBoolean finished;
  public final long startTimeMillis;

  public TimedImageCaptureCallback(CaptureImageController owner, CaptureImageController.CaptureImageCallback listener, AtomicBoolean finished, long startTimeMillis) {
    this.owner = owner;
    this.listener = listener;
    this.finished = finished;
    this.startTimeMillis = startTimeMillis;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    // getAndSet lets only the first call deliver; later calls see true and return. With a null
    // listener the check short-circuits, so the flag is left unset.
    if (this.listener != null && !this.finished.getAndSet(true)) {
      if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        // The true flag sets this report apart from FlashImageCaptureCallback, which passes false.
        CaptureImageController.reportStatsFor(owner, ErrorCode.OK, SystemClock.uptimeMillis() - startTimeMillis, true, bitmap.getWidth(), bitmap.getHeight());
        this.listener.didFinishCaptureImage(bitmap, CaptureImageController.getExif(owner));
      } else {
        CaptureImageController.reportStatsFor(owner, ErrorCode.CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED, 0L, true, 0, 0);
        this.listener.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED);
      }
    }
  }
}
