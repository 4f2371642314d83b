// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the facing of one camera.
package com.huawei.camera.camerakit;

public interface CameraInfo {
    int getFacingType();
}
