/*
 * Receives preview metadata for a session and passes each result unchanged to the base
 * CameraPreviewCallback handler.
 */
package app.camera.kit.control2;

import com.coloros.ocs.camera.CameraPreviewCallback;

public class PreviewMetaCallback extends CameraPreviewCallback {

  public final CameraUnitSession session;

  public PreviewMetaCallback(CameraUnitSession session) {
    this.session = session;
  }

  @Override
  public void onPreviewMetaReceived(CameraPreviewResult result) {
    super.onPreviewMetaReceived(result);
  }
}
