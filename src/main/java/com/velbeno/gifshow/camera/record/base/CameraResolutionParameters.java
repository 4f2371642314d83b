package com.velbeno.gifshow.camera.record.base;

/**
 * What a camera page asks the camera to open with: the facing, the preview size (and its longer
 * edge) and the recording task it belongs to.
 */
public class CameraResolutionParameters {
    public String mTaskId;
    public boolean mIsFront;
    public int mPreviewWidth;
    public int mPreviewHeight;
    public int mPreviewMaxSize;

    @Override
    public String toString() {
        return "CameraResolutionParameters{task=" + mTaskId + ", front=" + mIsFront + ", "
                + mPreviewWidth + "x" + mPreviewHeight + ", max=" + mPreviewMaxSize + "}";
    }
}
