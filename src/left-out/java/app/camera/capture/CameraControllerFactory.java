/*
 * Builds the camera controller for a capture config. The three public create methods all funnel
 * into createCameraWithCallback, which fills any listener or EGL context the caller left out with
 * null. isVivoCameraApi then decides which implementation is returned.
 */
package app.camera.capture;

import android.content.Context;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;
import com.kwai.camerasdk.videoCapture.MultiCameraControllerImpl;

public class CameraControllerFactory {
  public static CameraController createCamera(Context context, DaenerysCaptureConfig config, CameraController.CameraStateListener cameraStateListener) {
    return createCameraWithEglContext(context, config, cameraStateListener, (EglBase.Context)null);
  }

  public static CameraController createCameraWithEglContext(Context context, DaenerysCaptureConfig config, CameraController.CameraStateListener cameraStateListener, EglBase.Context externalEglContext) {
    return createCameraWithCallback(context, config, cameraStateListener, externalEglContext, (CameraController.CameraPositionListener)null);
  }

  /**
   * Picks MultiCameraControllerImpl only when isVivoCameraApi holds. That branch never receives
   * externalEglContext, so a caller's shared EGL context only reaches CameraControllerImpl.
   */
  public static CameraController createCameraWithCallback(Context context, DaenerysCaptureConfig config, CameraController.CameraStateListener cameraStateListener, EglBase.Context externalEglContext, CameraController.CameraPositionListener cameraPositionListener) {
    boolean isVivoApiEnabled = isVivoCameraApi(context, config);
    return (CameraController)(isVivoApiEnabled ? new MultiCameraControllerImpl(context, config, cameraStateListener, cameraPositionListener) : new CameraControllerImpl(context, config, cameraStateListener, null, externalEglContext, false));
  }

  public static boolean isVivoCameraApi(Context context, DaenerysCaptureConfig config) {
    CameraApiVersion usedApi = config.getCameraApiVersion();
    // Both conditions must hold. A config asking for kAndroidCameraVivo on a context where
    // supportApi rejects it yields false, and the factory falls back to CameraControllerImpl.
    return usedApi == CameraApiVersion.kAndroidCameraVivo && CameraController.supportApi(CameraApiVersion.kAndroidCameraVivo, context);
  }
}
