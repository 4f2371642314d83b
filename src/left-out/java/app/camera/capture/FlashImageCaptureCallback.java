/*
 * Delivers a captured bitmap to the listener after putting the flash back on. It times the capture
 * from startTimeMillis and reports success or failure through the owner's stats.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera.control.BitmapReadyCallback;

public class FlashImageCaptureCallback implements BitmapReadyCallback {

  public final CaptureImageController owner;
  public final boolean flashOn;
  public final CaptureImageController.CaptureImageCallback listener;
  public final long startTimeMillis;

  public FlashImageCaptureCallback(CaptureImageController owner, boolean flashOn, CaptureImageController.CaptureImageCallback listener, long startTimeMillis) {
    this.owner = owner;
    this.flashOn = flashOn;
    this.listener = listener;
    this.startTimeMillis = startTimeMillis;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    // Restore the flash mode after the capture.
    if (this.flashOn && CaptureImageController.getCameraRef(owner) != null) {
      FlashController camera = CaptureImageController.peekCamera(owner);
      if (camera != null) {
        camera.setFlashMode(FlashController.FlashMode.FLASH_MODE_ON);
      }
    }

    if (this.listener != null) {
      if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        // Elapsed time is uptime now minus the start: a start of 1000 and a current uptime of 1250
        // report 250 ms.
        CaptureImageController.reportStatsFor(owner, ErrorCode.OK, SystemClock.uptimeMillis() - this.startTimeMillis, false, bitmap.getWidth(), bitmap.getHeight());
        this.listener.didFinishCaptureImage(bitmap, null);
      } else {
        // A null bitmap, or one with zero width or height, counts as failed and is reported with
        // zero duration and a 0x0 size.
        CaptureImageController.reportStatsFor(owner, ErrorCode.CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED, 0L, false, 0, 0);
        this.listener.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED);
      }
    }
  }
}
