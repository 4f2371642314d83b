/*
 * Callback interface whose single method receives a capture-preview time as a long.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

public interface MultipleFrameCapturePreviewListener {
    void onCapturePreview(long timeMs);
}
