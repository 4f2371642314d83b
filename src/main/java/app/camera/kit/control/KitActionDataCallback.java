/*
 * Receives image and thumbnail data from a camera kit mode, running the session's thread check
 * before any work. Images with action type 1 are handed to the object returned by
 * getPreviewSizeManager through onImageReady. Other action types, and all thumbnails, are only
 * logged.
 */
package app.camera.kit.control;

import android.media.Image;
import android.util.Size;

import com.huawei.camera.camerakit.ActionDataCallback;
import com.huawei.camera.camerakit.Mode;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

public class KitActionDataCallback extends ActionDataCallback {
  public final CameraKitSession session;

  public KitActionDataCallback(CameraKitSession session) {
    super();
    this.session = session;
  }

  @Override
  public void onImageAvailable(Mode mode, int actionType, Image image) {
    Log.d("CameraKitSession", "ActionDataCallback onImageAvailable mode"
            + mode.toString() + " image " + image.toString());
    CameraKitSession.verifyThread(session);

    // Captured images go to the picture controller.
    switch (actionType) {
      // Only action type 1 is handled. This method does not close the Image; it passes it on as it
      // is.
      case 1:
        CameraKitSession.getPreviewSizeManager(session).onImageReady(image);
        break;
      default:
        break;
    }
  }

  @Override
  public void onThumbnailAvailable(Mode mode, int actionType, Size size, byte[] data) {
    Log.d("CameraKitSession", "ActionDataCallback onThumbnailAvailable mode " + mode.toString()
            + " data " + data.length);
    // Thumbnails are only logged and thread-checked, and their bytes are not kept.
    CameraKitSession.verifyThread(session);
  }
}
