/*
 * A bundle describing how to move the player view: how far it is pulled, its top and bottom
 * margins, the direction, and whether to animate and to resume playback afterwards. The four
 * constructors chain into the last one. This lets callers omit the original height, the
 * play-on-end flag and the image-crop flag.
 */
package com.velbeno.gifshow.v3.model;

public final class MovePlayerViewParam {
    public final int mOriginHeight;
    public final int mPullHeight;
    /**
     * Unlike the other sizes and margins, mMarginTop is not final, so a holder can adjust it after
     * construction.
     */
    public int mMarginTop;
    public final int mMarginBottom;
    public final boolean mIsPullUp;
    public final boolean mShouldAnimate;
    public boolean mPlayOnAnimationEnd = true;
    public boolean mIsImageCrop = false;

    /**
     * Defaults image crop to false, then chains on.
     */
    public MovePlayerViewParam(int pullHeight, int marginTop, int marginBottom, boolean isPullUp, boolean shouldAnimate) {
        this(pullHeight, marginTop, marginBottom, isPullUp, shouldAnimate, false);
    }

    /**
     * Fills originHeight with 0 and playOnAnimationEnd with true.
     */
    public MovePlayerViewParam(int pullHeight, int marginTop, int marginBottom, boolean isPullUp, boolean shouldAnimate, boolean isImageCrop) {
        this(0, pullHeight, marginTop, marginBottom, isPullUp, shouldAnimate, true, isImageCrop);
    }

    public MovePlayerViewParam(int originHeight, int pullHeight, int marginTop, int marginBottom, boolean isPullUp, boolean shouldAnimate, boolean playOnAnimationEnd) {
        // Only the image-crop flag is defaulted here, to false.
        this(originHeight, pullHeight, marginTop, marginBottom, isPullUp, shouldAnimate, playOnAnimationEnd,false);
    }

    public MovePlayerViewParam(int originHeight, int pullHeight, int marginTop, int marginBottom, boolean isPullUp, boolean shouldAnimate, boolean playOnAnimationEnd,boolean imageCrop) {
        mOriginHeight = originHeight;
        mPullHeight = pullHeight;
        mMarginTop = marginTop;
        mMarginBottom = marginBottom;
        mIsPullUp = isPullUp;
        mShouldAnimate = shouldAnimate;
        mPlayOnAnimationEnd = playOnAnimationEnd;
        mIsImageCrop = imageCrop;
    }

    @Override
    public String toString() {
        return "MovePlayerViewParam{" +
                "mOriginHeight=" + mOriginHeight +
                "mPullHeight=" + mPullHeight +
                ", mMarginTop=" + mMarginTop +
                ", mMarginBottom=" + mMarginBottom +
                ", mIsPullUp=" + mIsPullUp +
                ", mShouldAnimate=" + mShouldAnimate +
                '}';
    }
}
