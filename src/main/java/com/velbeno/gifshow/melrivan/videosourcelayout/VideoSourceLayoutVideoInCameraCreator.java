/*
 * Fills the whole canvas with the camera and places the video in the top-left corner at a size
 * that keeps its aspect ratio. The layout uses FIX_WIDTH_HEIGHT instead of centering.
 */
package com.velbeno.gifshow.melrivan.videosourcelayout;

import android.graphics.RectF;

import com.kwai.camerasdk.models.DisplayLayout;

public class VideoSourceLayoutVideoInCameraCreator extends BaseVideoSourceLayoutCreator {
    public VideoSourceLayoutVideoInCameraCreator(VideoSourceLayoutFactory.Type type,
                                                 int canvasWidth,
                                                 int canvasHeight,
                                                 int videoWidth,
                                                 int videoHeight,
                                                 int rotation) {
        super(type, canvasWidth, canvasHeight, videoWidth, videoHeight, rotation);
    }

    @Override
    public DisplayLayout getDisplayLayout() {
        return DisplayLayout.FIX_WIDTH_HEIGHT;
    }

    @Override
    public void calculate() {
        mLayoutRectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        mCameraRectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        // scale the video so that it covers a ninth of the canvas area
        float ratio = (float) Math.sqrt(mCanvasWidth * mCanvasHeight / 9.0f / (mVideoWidth * mVideoHeight));
        // For example, a 1080x1920 canvas and a 720x1280 video give ratio sqrt(2073600 / 9 /
        // 921600) = 0.5, so the video becomes 360x640, or one third of the canvas on each axis.
        float newVideoWidth = mVideoWidth * ratio;
        float newVideoHeight = mVideoHeight * ratio;
        if (mRotation % 180 == 0) {
            mVideoRectF = new RectF(0.0f, 0.0f, newVideoWidth / mCanvasWidth, newVideoHeight / mCanvasHeight);
        } else {
            // At 90 or 270 degrees the scaled width and height are swapped, so the rectangle
            // matches the rotated video.
            mVideoRectF = new RectF(0.0f, 0.0f, newVideoHeight / mCanvasWidth, newVideoWidth / mCanvasHeight);
        }
    }
}
