// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones:
// it is never present here, so getInstance answers null and the camera SDK falls back to other camera APIs.
package com.huawei.camera.camerakit;

import android.content.Context;
import android.os.Handler;

public abstract class CameraKit {
    public static CameraKit getInstance(Context context) {
        return null;
    }

    public abstract String[] getCameraIdList();

    public abstract int[] getSupportedModes(String cameraId);

    public abstract CameraInfo getCameraInfo(String cameraId);

    public abstract ModeCharacteristics getModeCharacteristics(String cameraId, int modeType);

    public abstract void createMode(String cameraId, int modeType, ModeStateCallback callback, Handler handler);

    public abstract void registerCameraDeviceCallback(CameraDeviceCallback callback, Handler handler);

    public abstract void unregisterCameraDeviceCallback(CameraDeviceCallback callback);
}
