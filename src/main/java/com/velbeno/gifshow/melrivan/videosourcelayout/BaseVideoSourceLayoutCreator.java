/*
 * Base for building a camera VideoSourceLayout with one camera region and one video region.
 * Subclasses implement calculate() to fill the layout, camera and video rectangles as fractions of
 * the canvas, and supply a DisplayLayout. create() then turns those rectangles into a layout whose
 * size is the layout rectangle and two sub-layouts whose viewports are relative to that rectangle.
 * Only the video sub-layout carries the rotation.
 */
package com.velbeno.gifshow.melrivan.videosourcelayout;

import android.graphics.RectF;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.melrivan.models.SubLayoutIndex;
import com.kwai.camerasdk.models.VideoSourceLayout;
import com.kwai.melrivan.models.VideoSourceSubLayout;

public abstract class BaseVideoSourceLayoutCreator {
    public VideoSourceLayoutFactory.Type mType;
    public int mCanvasWidth;
    public int mCanvasHeight;
    public int mVideoWidth;
    public int mVideoHeight;
    public int mRotation;
    /**
     * These rectangles are in canvas fractions (0 to 1) and are null until calculate() fills them.
     */
    public RectF mLayoutRectF;
    public RectF mCameraRectF;
    public RectF mVideoRectF;

    public BaseVideoSourceLayoutCreator(VideoSourceLayoutFactory.Type type,
                                        int canvasWidth,
                                        int canvasHeight,
                                        int videoWidth,
                                        int videoHeight,
                                        int rotation) {
        mType = type;
        mCanvasWidth = canvasWidth;
        mCanvasHeight = canvasHeight;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        // Java's % keeps the sign, so 450 becomes 90 but -90 stays -90.
        mRotation = rotation % 360;
    }

    /**
     * Must assign mLayoutRectF, mCameraRectF and mVideoRectF, because create() reads them right
     * after this call.
     */
    public abstract void calculate();

    public abstract DisplayLayout getDisplayLayout();

    public VideoSourceLayout create() {
        // calculate() must run first; otherwise the rectangle fields are still null when
        // createLayout reads them.
        calculate();
        return createLayout(mLayoutRectF, getDisplayLayout(), mCameraRectF, mVideoRectF, mRotation);
    }

    private VideoSourceLayout createLayout(RectF layoutRectF,
                                           DisplayLayout displayLayout,
                                           RectF cameraRectF,
                                           RectF videoRectF,
                                           int videoLayoutRotation) {
        // The layout's width and height are the layout rectangle's size in canvas fractions, for
        // example 1 x 0.5 for a band half as tall as the canvas.
        VideoSourceLayout.Builder layoutBuilder = VideoSourceLayout.newBuilder()
                .setWidth(layoutRectF.width())
                .setHeight(layoutRectF.height())
                .setDisplayLayoutOverride(displayLayout);

        // Viewports are relative to the layout rectangle; for example, layout (0, 0.25, 1, 0.75)
        // and camera (0, 0.25, 0.5, 0.75) give x 0, y 0, width 0.5, height 1.
        VideoSourceSubLayout.Builder subCameraLayoutBuilder = VideoSourceSubLayout.newBuilder()
                .setViewportX((cameraRectF.left - layoutRectF.left) / layoutRectF.width())
                .setViewportY((cameraRectF.top - layoutRectF.top) / layoutRectF.height())
                .setViewportWidth(cameraRectF.width() / layoutRectF.width())
                .setViewportHeight(cameraRectF.height() / layoutRectF.height());
        subCameraLayoutBuilder.setLayoutIndex(SubLayoutIndex.kLayoutIndexCamera);
        layoutBuilder.addSubLayouts(subCameraLayoutBuilder);

        // Same conversion for the video rectangle, plus the rotation, which applies only to this
        // sub-layout.
        VideoSourceSubLayout.Builder subFirstVideoLayoutBuilder = VideoSourceSubLayout.newBuilder()
                .setViewportX((videoRectF.left - layoutRectF.left) / layoutRectF.width())
                .setViewportY((videoRectF.top - layoutRectF.top) / layoutRectF.height())
                .setViewportWidth(videoRectF.width() / layoutRectF.width())
                .setViewportHeight(videoRectF.height() / layoutRectF.height())
                .setRotation(videoLayoutRotation);
        subFirstVideoLayoutBuilder.setLayoutIndex(SubLayoutIndex.kLayoutIndex1);
        layoutBuilder.addSubLayouts(subFirstVideoLayoutBuilder);

        return layoutBuilder.build();
    }
}
