// Stands in for the image library's avatar sizes (not served): the size in pixels asked for each avatar kind.
package com.velbeno.gifshow.image.tools;

public enum HeadImageSize {
    SMALL(80, true),
    BIG(320, false);

    private final int mSize;
    private final boolean mAdjustSize;

    HeadImageSize(int size, boolean adjustSize) {
        mSize = size;
        mAdjustSize = adjustSize;
    }

    public int getSize() {
        return mSize;
    }

    /** Whether the view's own layout size picks the avatar size instead. */
    public boolean needAdjustSize() {
        return mAdjustSize;
    }
}
