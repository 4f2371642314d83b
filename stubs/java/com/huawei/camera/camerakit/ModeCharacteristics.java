// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: what a mode of one camera supports.
package com.huawei.camera.camerakit;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import java.util.List;
import java.util.Map;

public interface ModeCharacteristics {
    <T> T get(CameraCharacteristics.Key<T> key);

    <T> List<Size> getSupportedPreviewSizes(Class<T> clazz);

    <T> Map<Integer, List<Size>> getSupportedVideoSizes(Class<T> clazz);

    List<Size> getSupportedCaptureSizes(int format);

    List<CaptureRequest.Key<?>> getSupportedParameters();

    int[] getSupportedFlashMode();

    boolean isCaptureSupported();

    float[] getSupportedZoom();
}
