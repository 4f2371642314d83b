// Stand-in for the camera SDK's CameraApiVersion model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** Which camera API drives the device. */
public enum CameraApiVersion {
    kAndroidCameraAuto(0),
    kAndroidCamera1(1),
    kAndroidCamera2(2),
    kAndroidCameraKit(3),
    kAndroidCameraUnit(4),
    kAndroidCameraVivo(5);

    private final int value;

    CameraApiVersion(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static CameraApiVersion forNumber(int value) {
        for (CameraApiVersion v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
