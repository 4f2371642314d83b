package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * Camera settings of one camera page (record or photo): preview size and the stabilization mode
 * and stream type of each camera. CameraParameters works on a clone, so the config it came from
 * stays unchanged.
 */
public class CameraPageConfig implements Cloneable {
    @SerializedName("previewWidth")
    public int mPreviewWidth;

    @SerializedName("previewHeight")
    public int mPreviewHeight;

    @SerializedName("previewMaxEdgeSize")
    public int mPreviewMaxEdgeSize;

    /**
     * 0 means stabilization is off for that camera.
     */
    @SerializedName("captureStabilizationModeForFrontCamera")
    public int mCaptureStabilizationModeForFrontCamera;

    @SerializedName("captureStabilizationModeForBackCamera")
    public int mCaptureStabilizationModeForBackCamera;

    /**
     * A CameraStreamType number; CameraUtils.getCameraStreamType reads it.
     */
    @SerializedName("cameraStreamTypeForFrontCamera")
    public int mCameraStreamTypeForFrontCamera;

    @SerializedName("cameraStreamTypeForBackCamera")
    public int mCameraStreamTypeForBackCamera;

    @Override
    public CameraPageConfig clone() {
        try {
            return (CameraPageConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
