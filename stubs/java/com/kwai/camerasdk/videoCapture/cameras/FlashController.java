// Stand-in for the camera SDK's flash control interface (com.kwai.camerasdk.videoCapture.cameras.FlashController);
// the app's camera sessions implement it.
package com.kwai.camerasdk.videoCapture.cameras;

public interface FlashController {
    enum FlashMode {
        FLASH_MODE_OFF,
        FLASH_MODE_AUTO,
        FLASH_MODE_ON,
        FLASH_MODE_TORCH
    }

    void setFlashMode(FlashMode mode);

    FlashMode getFlashMode();

    FlashMode[] getSupportedFlashModes();

    void reset();
}
