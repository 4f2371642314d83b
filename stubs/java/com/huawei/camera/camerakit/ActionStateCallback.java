// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the callbacks that report the state of preview, capture and parameters.
package com.huawei.camera.camerakit;

import android.hardware.camera2.CaptureResult;

public abstract class ActionStateCallback {
    public interface ParametersResult {
        <T> T getResultValue(CaptureResult.Key<T> key);
    }

    public interface PreviewResult {
    }

    public interface TakePictureResult {
    }

    public void onParameters(Mode mode, int state, ParametersResult result) {
    }

    public void onPreview(Mode mode, int state, PreviewResult result) {
    }

    public void onTakePicture(Mode mode, int state, TakePictureResult result) {
    }
}
