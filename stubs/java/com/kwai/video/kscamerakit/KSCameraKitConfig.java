// Stands in for the camera kit SDK's device config (from its server here never fetched): the
// defaults, a 720x1280 preview with software encoding on the first camera API.
package com.kwai.video.kscamerakit;

import com.kwai.camerasdk.models.CameraApiVersion;

public class KSCameraKitConfig {

  /** The camera parameters the kit's server gives for the device. */
  public static class CameraResponseParams {
    private CameraApiVersion mCameraApiVersion = CameraApiVersion.kAndroidCamera1;

    public CameraApiVersion getCameraApiVersion() {
      return mCameraApiVersion;
    }
  }

  private final CameraResponseParams mCameraResponseParams = new CameraResponseParams();

  public int getPreviewWidth() {
    return 720;
  }

  public int getPreviewHeight() {
    return 1280;
  }

  public boolean isUseHWEncode() {
    return false;
  }

  public CameraResponseParams getCameraResponseParams() {
    return mCameraResponseParams;
  }
}
