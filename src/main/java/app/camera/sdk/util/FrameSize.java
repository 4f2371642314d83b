package app.camera.sdk.util;

import android.util.Size;

/**
 * A frame's width and height in pixels (a preview, picture or recording size of the camera).
 */
public class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The sizes a camera lists, as frame sizes in the same order; an empty array for null. */
    public static FrameSize[] fromSizes(Size[] sizes) {
        if (sizes == null) {
            return new FrameSize[0];
        }
        FrameSize[] result = new FrameSize[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            result[i] = new FrameSize(sizes[i].getWidth(), sizes[i].getHeight());
        }
        return result;
    }

    /** True when both are null or both have the same width and height. */
    public static boolean isSameSize(FrameSize a, FrameSize b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.width == b.width && a.height == b.height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameSize)) {
            return false;
        }
        FrameSize other = (FrameSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
