// Stand-in for the camera SDK's DisplayLayout model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** How a preview frame is laid out in its view: centred (cropped to fill) or stretched to the view's width and height. */
public enum DisplayLayout {
    CENTER(0),
    FIX_WIDTH_HEIGHT(1);

    private final int value;

    DisplayLayout(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static DisplayLayout forNumber(int value) {
        for (DisplayLayout v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
