// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the device availability callbacks.
package com.huawei.camera.camerakit;

public abstract class CameraDeviceCallback {
    public void onCameraAccessPrioritiesChanged(String cameraId) {
    }

    public void onCameraAvailable(String cameraId) {
    }

    public void onCameraUnavailable(String cameraId) {
    }

    public void onTorchModeChanged(String cameraId, boolean enabled) {
    }

    public void onTorchModeUnavailable(String cameraId) {
    }
}
