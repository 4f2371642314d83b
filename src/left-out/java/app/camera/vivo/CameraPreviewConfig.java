/*
 * Holds a session's preview input and output frame sizes and scale, and tracks whether the last
 * setSizes call changed the input size.
 */
package app.camera.vivo;

import com.kwai.camerasdk.videoCapture.CameraController;

import app.camera.sdk.util.FrameSize;

public class CameraPreviewConfig {
    public boolean changed = true;
    public float scale = 1;
    public boolean valid = true;
    public FrameSize inputSize;
    public FrameSize outputSize;
    public int state;
    public boolean hasPendingUpdate = false;
    public final VivoCameraSession session;

    public CameraPreviewConfig(VivoCameraSession session) {
        this.session = session;
    }

    public void setSizes(FrameSize inputSize, FrameSize outputSize, float scale) {
        // On the first call state is still 0, so changed is true even if the size matches. Later
        // calls report a change only when the input size differs.
        changed = !FrameSize.isSameSize(this.inputSize, inputSize) || state != 256;
        this.inputSize = inputSize;
        this.outputSize = outputSize;
        this.scale = scale;
        // This method only clears valid, never sets it back to true, so a zero or missing input
        // size stays flagged.
        if (inputSize == null || inputSize.getWidth() == 0 || inputSize.getHeight() == 0) {
            valid = false;
        }
        state = 256;
    }

    public float getScale() {
        return scale;
    }

    public FrameSize getInputSize() {
        return inputSize;
    }

    public FrameSize getOutputSize() {
        return this.outputSize;
    }

    public boolean shouldSkip(final CameraController.d_2 callback) {
        return false;
    }
}
