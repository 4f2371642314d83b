// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: one opened camera mode.
package com.huawei.camera.camerakit;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;

public interface Mode {
    ModeConfig.Builder getModeConfigBuilder();

    ModeCharacteristics getModeCharacteristics();

    void configure();

    void startPreview();

    void stopPreview();

    void takePicture();

    void release();

    <T> void setParameter(CaptureRequest.Key<T> key, T value);

    void setFlashMode(int flashMode);

    void setFocus(int focusMode, Rect rect);

    void setZoom(float zoom);
}
