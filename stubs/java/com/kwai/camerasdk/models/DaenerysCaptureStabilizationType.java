// Stand-in for the camera SDK's DaenerysCaptureStabilizationType model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** The video stabilization the device applies. */
public enum DaenerysCaptureStabilizationType {
    kStabilizationTypeNone(0),
    kStabilizationTypeVendorEIS(1),
    kStabilizationTypeVendorSuperEIS(2);

    private final int value;

    DaenerysCaptureStabilizationType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static DaenerysCaptureStabilizationType forNumber(int value) {
        for (DaenerysCaptureStabilizationType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
