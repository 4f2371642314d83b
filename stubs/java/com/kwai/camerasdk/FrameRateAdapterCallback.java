// Stand-in for the camera SDK's frame-rate adapter callback (com.kwai.camerasdk.FrameRateAdapterCallback):
// the camera calls it when it changes its frame rate or capture resolution.
package com.kwai.camerasdk;

public interface FrameRateAdapterCallback {
    void onFrameRateChange(int frameRate);

    void onResolutionChange(int height, int width);
}
