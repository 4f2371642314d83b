// Stand-in for the camera SDK's CaptureImageMode model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** Which preview frame a capture takes: the last one, or one marked for capture. */
public enum CaptureImageMode {
    kCaptureLastFrame(0),
    kCaptureSpecificFrame(1);

    private final int value;

    CaptureImageMode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static CaptureImageMode forNumber(int value) {
        for (CaptureImageMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
