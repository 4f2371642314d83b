// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the picture capture callbacks.
package com.coloros.ocs.camera;

public abstract class CameraPictureCallback {
    public interface CameraPictureResult {
    }

    public interface CameraPictureImage {
    }

    public void onCaptureFailed(CameraPictureResult result) {
    }

    public void onCaptureMetaReceived(CameraPictureResult result) {
    }

    public void onCaptureShutter(long timestamp) {
    }

    public void onImageReceived(CameraPictureImage image) {
    }
}
