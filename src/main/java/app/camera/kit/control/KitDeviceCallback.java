/*
 * Listens for device-level camera events: access priority changes, availability changes, and torch
 * state. Each handler logs the event with its camera id, then runs the session's thread check.
 * None of them changes session state.
 */
package app.camera.kit.control;

import com.huawei.camera.camerakit.CameraDeviceCallback;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

public class KitDeviceCallback extends CameraDeviceCallback {
  public final CameraKitSession session;

  public KitDeviceCallback(CameraKitSession session) {
    super();
    this.session = session;
  }

  @Override
  public void onCameraAccessPrioritiesChanged(@androidx.annotation.NonNull String cameraId) {
    Log.d("CameraKitSession", "CameraDeviceCallback onCameraAccessPrioritiesChanged: " + cameraId);
    CameraKitSession.verifyThread(session);
  }

  @Override
  public void onCameraAvailable(@androidx.annotation.NonNull String cameraId) {
    Log.d("CameraKitSession", "CameraDeviceCallback onCameraAvailable: " + cameraId);
    CameraKitSession.verifyThread(session);
  }

  @Override
  public void onCameraUnavailable(@androidx.annotation.NonNull String cameraId) {
    Log.d("CameraKitSession", "CameraDeviceCallback onCameraUnavailable: " + cameraId);
    CameraKitSession.verifyThread(session);
  }

  @Override
  public void onTorchModeChanged(String cameraId, boolean enabled) {
    Log.d("CameraKitSession", "CameraDeviceCallback onTorchModeChanged: " + cameraId
            + ", isEnabled: " + enabled);
    // The enabled flag is only logged. Torch state is not stored here.
    CameraKitSession.verifyThread(session);
  }

  @Override
  public void onTorchModeUnavailable(String cameraId) {
    Log.d("CameraKitSession", "CameraDeviceCallback onTorchModeUnavailable: " + cameraId);
    CameraKitSession.verifyThread(session);
  }
}
