package com.velbeno.gifshow.decoration;

/**
 * Maps the photo decoration timeline's cover bar (progress 0..1, the frame's place along the
 * thumbnail strip) to a picture index of the set, and back.
 */
public final class DecorationUtil {

    private DecorationUtil() {
    }

    /** The picture index, 0..count-1, the bar's progress points at. */
    public static int getRealProgress(float progress, int count) {
        if (count <= 1) {
            return 0;
        }
        int index = Math.round(Math.max(0f, Math.min(1f, progress)) * (count - 1));
        return Math.min(count - 1, Math.max(0, index));
    }

    /** The bar's progress that puts the frame on the picture at index. */
    public static float getSeekBarProgress(int index, int count) {
        if (count <= 1) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, index / (float) (count - 1)));
    }
}
