// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the state callbacks of a camera and its session.
package com.coloros.ocs.camera;

public abstract class CameraStateCallback {
    public interface CameraErrorResult {
        int getErrorCode();

        String getErrorInfo();
    }

    public void onCameraOpened(CameraDevice cameraDevice) {
    }

    public void onCameraDisconnected() {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraErrorResult result) {
    }

    public void onSessionConfigured() {
    }

    public void onSessionConfigureFail(CameraErrorResult result) {
    }

    public void onSessionClosed() {
    }
}
