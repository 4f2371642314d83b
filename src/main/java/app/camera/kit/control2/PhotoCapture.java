/*
 * Holds the preview size, picture size and scale for still capture and starts a capture on the
 * session's camera device. configure can only clear enabled, and capture returns false unless
 * enabled is true.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;

import com.kwai.camerasdk.videoCapture.CameraController;

import app.camera.sdk.util.FrameSize;

/**
 * 拍照入口，
 */
@TargetApi(28)
public class PhotoCapture {

  public CameraUnitSession session;

  public FrameSize pictureSize;
  public FrameSize previewSize;
  public float scale;
  public boolean enabled;


  public PhotoCapture(CameraUnitSession session) {
    this.session = session;
  }

  public FrameSize getPictureSize() {
    return pictureSize;
  }

  public float getScale() {
    return scale;
  }

  public FrameSize getPreviewSize() {
    return previewSize;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void configure(FrameSize previewSize, FrameSize pictureSize, float scale) {
    this.previewSize = previewSize;
    this.pictureSize = pictureSize;
    this.scale = scale;
    // A null or zero-width preview size disables capture.
    if (previewSize == null || previewSize.getWidth() == 0) {
      this.enabled = false;
    }
  }

  public boolean capture(CameraController.TakePictureCallback callback) {
    if (!this.enabled) {
      return false;
    }
    // The result arrives through a PictureCallbackAdapter built on this object and runs on the
    // session's handler; true means only that the request was issued.
    session.mCameraDevice.takePicture(new PictureCallbackAdapter(this), session.handler);
    return true;
  }
}
