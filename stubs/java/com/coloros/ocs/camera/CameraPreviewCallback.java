// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the preview metadata callback.
package com.coloros.ocs.camera;

public abstract class CameraPreviewCallback {
    public interface CameraPreviewResult {
    }

    public void onPreviewMetaReceived(CameraPreviewResult result) {
    }
}
