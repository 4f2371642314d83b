// Stand-in for the camera SDK's auto-focus / auto-exposure interface
// (com.kwai.camerasdk.videoCapture.cameras.AFAEController); the app's camera sessions implement it.
package com.kwai.camerasdk.videoCapture.cameras;

import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;

public interface AFAEController {
    /** Auto: the camera meters by itself (or on faces); Tap: it meters on the regions last set. */
    enum AFAEMode {
        Auto,
        Tap
    }

    AFAEMode getAFAEMode();

    void setAFAEAutoMode(boolean enableAutoFace);

    void setAFAETapMode();

    void setAFAEMeteringRegions(Rect[] regions, int[] weights, int previewWidth, int previewHeight,
            DisplayLayout displayLayout);

    void setAECompensation(float value);

    float getAECompensation();

    int getMaxAECompensation();

    int getMinAECompensation();

    float getExposureValueStep();

    void reset();
}
