/*
 * Builds split layouts in which the camera and the video each fill one half of a band, and the
 * band is centered in the canvas. calculate() works in three ordered steps: derive the split
 * direction and camera side from type and rotation, size the band to fit the canvas, then split
 * the band into two halves. The halves are sized so that each one matches the video's aspect
 * ratio.
 */
package com.velbeno.gifshow.melrivan.videosourcelayout;

import android.graphics.RectF;

import com.kwai.camerasdk.models.DisplayLayout;

public class VideoSourceLayoutSideBySideCreator extends BaseVideoSourceLayoutCreator {
    /**
     * True when the two halves sit left and right; false when they are stacked top and bottom.
     */
    public boolean mIsHorizontal;
    /**
     * True when the camera takes the first half (left or top) and the video takes the second.
     */
    public boolean mIsFirstCamera;

    public VideoSourceLayoutSideBySideCreator(VideoSourceLayoutFactory.Type type,
                                              int canvasWidth,
                                              int canvasHeight,
                                              int videoWidth,
                                              int videoHeight,
                                              int rotation) {
        super(type, canvasWidth, canvasHeight, videoWidth, videoHeight, rotation);
    }

    @Override
    public DisplayLayout getDisplayLayout() {
        return DisplayLayout.CENTER;
    }

    @Override
    public void calculate() {
        calculateRotation();
        calculateLayoutRectF();
        calculateCameraAndVideoRectF();
    }

    /**
     * For example, LeftCameraRightVideoLayout at 90 gives a stacked split with the camera on top,
     * and at 180 a side-by-side split with the camera on the right.
     */
    private void calculateRotation() {
        switch (mType) {
            case LeftCameraRightVideoLayout: {
                mIsHorizontal = mRotation % 180 == 0;
                mIsFirstCamera = mRotation < 180;
                break;
            }
            case RightCameraLeftVideoLayout: {
                mIsHorizontal = mRotation % 180 == 0;
                mIsFirstCamera = mRotation >= 180;
                break;
            }
            case TopCameraBottomVideoLayout: {
                mIsHorizontal = !(mRotation % 180 == 0);
                mIsFirstCamera = mRotation == 0 || mRotation == 270;
                break;
            }
            case BottomCameraTopVideoLayout: {
                mIsHorizontal = !(mRotation % 180 == 0);
                mIsFirstCamera = mRotation == 90 || mRotation == 180;
                break;
            }
        }
    }

    private void calculateLayoutRectF() {
        // Integer arithmetic truncates at each step, and a zero video width or height throws
        // ArithmeticException.
        int layoutWidth = 0;
        int layoutHeight = 0;

        switch (mType) {
            case LeftCameraRightVideoLayout:
            case RightCameraLeftVideoLayout: {
                if (mRotation % 180 == 0) {
                    layoutWidth = mCanvasWidth;
                    // For example, a 1080x1920 canvas with a 720x1280 video gives 1080 / 2 * 1280
                    // / 720 = 960, so each half is 540x960.
                    layoutHeight = layoutWidth / 2 * mVideoHeight / mVideoWidth;
                } else {
                    layoutWidth = mCanvasWidth;
                    // Rotated by 90: 1080 * 720 / 1280 = 607 (truncated), then * 2 = 1214.
                    layoutHeight = layoutWidth * mVideoWidth / mVideoHeight * 2;
                }
                break;
            }
            case TopCameraBottomVideoLayout:
            case BottomCameraTopVideoLayout: {
                if (mRotation % 180 == 0) {
                    layoutWidth = mCanvasWidth;
                    // Stacked halves: 1080 * 1280 / 720 * 2 = 3840, which is taller than a 1920
                    // canvas and takes the branch below.
                    layoutHeight = layoutWidth * mVideoHeight / mVideoWidth * 2;
                } else {
                    layoutWidth = mCanvasWidth;
                    layoutHeight = layoutWidth / 2 * mVideoWidth / mVideoHeight;
                }
                break;
            }
        }

        // Band taller than the canvas: shrink the width to keep the aspect ratio and center it
        // horizontally; for example, 1920 * 1080 / 3840 = 540, giving left 0.25 and right 0.75.
        if (layoutHeight > mCanvasHeight) {
            layoutWidth = mCanvasHeight * mCanvasWidth / layoutHeight;
            float left = (mCanvasWidth - layoutWidth) / 2.0f / mCanvasWidth;
            float top = 0.0f;
            float right = (layoutWidth + mCanvasWidth) / 2.0f / mCanvasWidth;
            float bottom = 1.0f;
            mLayoutRectF = new RectF(left, top, right, bottom);
        } else {
            float left = 0.0f;
            // Otherwise the band is full width and centered vertically; for example, height 960 on
            // a 1920 canvas gives top 0.25 and bottom 0.75.
            float top = (mCanvasHeight - layoutHeight) / 2.0f / mCanvasHeight;
            float right = 1.0f;
            float bottom = (layoutHeight + mCanvasHeight) / 2.0f / mCanvasHeight;
            mLayoutRectF = new RectF(left, top, right, bottom);
        }
    }

    private void calculateCameraAndVideoRectF() {
        // The halves are computed in canvas fractions from the band set by the previous step.
        float widthPart = mLayoutRectF.width() / 2.0f;
        float heightPart = mLayoutRectF.height() / 2.0f;

        RectF firstRectF;
        RectF secondRectF;
        if (mIsHorizontal) {
            firstRectF = new RectF(mLayoutRectF.left, mLayoutRectF.top, mLayoutRectF.left + widthPart, mLayoutRectF.bottom);
            secondRectF = new RectF(mLayoutRectF.left + widthPart, mLayoutRectF.top, mLayoutRectF.right, mLayoutRectF.bottom);
        } else {
            firstRectF = new RectF(mLayoutRectF.left, mLayoutRectF.top, mLayoutRectF.right, mLayoutRectF.top + heightPart);
            secondRectF = new RectF(mLayoutRectF.left, mLayoutRectF.top + heightPart, mLayoutRectF.right, mLayoutRectF.bottom);
        }

        // The camera gets the first half when mIsFirstCamera is set, and the video always gets the
        // other half.
        mCameraRectF = mIsFirstCamera ? firstRectF : secondRectF;
        mVideoRectF = mIsFirstCamera ? secondRectF : firstRectF;
    }
}
