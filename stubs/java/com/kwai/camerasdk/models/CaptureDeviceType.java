// Stand-in for the camera SDK's CaptureDeviceType model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** Which lens of the device captures. */
public enum CaptureDeviceType {
    kCaptureDeviceTypeBuiltInWideAngleCamera(0),
    kCaptureDeviceTypeBuiltInUltraWideCamera(1),
    kCaptureDeviceTypeBuiltInTelephotoCamera(2);

    private final int value;

    CaptureDeviceType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static CaptureDeviceType forNumber(int value) {
        for (CaptureDeviceType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
