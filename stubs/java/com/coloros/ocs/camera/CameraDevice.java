// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: one opened camera.
package com.coloros.ocs.camera;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.Map;

public interface CameraDevice {
    CameraDeviceInfo getCameraDeviceInfo(String cameraMode, String cameraType);

    CameraDeviceConfig.Builder createCameraDeviceConfig();

    void configure(CameraDeviceConfig config);

    void startPreview(Map<String, Surface> surfaces, CameraPreviewCallback callback, Handler handler);

    <T> void setParameter(CaptureRequest.Key<T> key, T value);

    <T> void setParameter(CameraParameter.Key<T> key, T value);

    void takePicture(CameraPictureCallback callback, Handler handler);

    void close(boolean immediately);
}
