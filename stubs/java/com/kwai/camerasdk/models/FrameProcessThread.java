// Stand-in for the camera SDK's FrameProcessThread model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** The thread a frame is processed on, for the frame monitor. */
public enum FrameProcessThread {
    kCameraFrameProcessThread(0);

    private final int value;

    FrameProcessThread(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static FrameProcessThread forNumber(int value) {
        for (FrameProcessThread v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
