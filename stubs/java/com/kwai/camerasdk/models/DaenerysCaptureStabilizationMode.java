// Stand-in for the camera SDK's DaenerysCaptureStabilizationMode model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** The video stabilization the app asks for. */
public enum DaenerysCaptureStabilizationMode {
    kStabilizationModeOff(0),
    kStabilizationModeAuto(1),
    kStabilizationModeEIS(2),
    kStabilizationModeSuperEIS(3),
    kStabilizationModeProSuperEIS(4),
    kStabilizationModeOIS(5);

    private final int value;

    DaenerysCaptureStabilizationMode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static DaenerysCaptureStabilizationMode forNumber(int value) {
        for (DaenerysCaptureStabilizationMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
