/*
 * Forwards a captured bitmap to the listener with no EXIF, timing or stats, and turns a missing or
 * empty bitmap into an error callback.
 */
package app.camera.capture;

import android.graphics.Bitmap;

import com.kwai.camerasdk.models.ErrorCode;

import app.camera.control.BitmapReadyCallback;

public class PlainImageCaptureCallback implements BitmapReadyCallback {
  public final CaptureImageController owner;
  public final CaptureImageController.CaptureImageCallback listener;

  public PlainImageCaptureCallback(CaptureImageController owner, CaptureImageController.CaptureImageCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    if (this.listener != null) {
      // A bitmap counts as valid only with positive width and height. With a null listener the
      // result is dropped silently.
      if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        this.listener.didFinishCaptureImage(bitmap, null);
      } else {
        this.listener.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED);
      }
    }
  }
}
