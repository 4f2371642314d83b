/*
 * Picks a layout creator for the requested arrangement and returns the VideoSourceLayout it
 * builds. The four split arrangements share one side-by-side creator, and the video-in-camera
 * arrangement has its own creator.
 */
package com.velbeno.gifshow.melrivan.videosourcelayout;

import com.kwai.camerasdk.models.VideoSourceLayout;

public class VideoSourceLayoutFactory {

    /**
     * The first four values split the layout into two halves; LeftTopVideoLayout places the video
     * inside a full-canvas camera.
     */
    public enum Type {
        LeftCameraRightVideoLayout,
        RightCameraLeftVideoLayout,
        TopCameraBottomVideoLayout,
        BottomCameraTopVideoLayout,
        LeftTopVideoLayout,
    }

    public static VideoSourceLayout create(Type type,
                                           int canvasWidth,
                                           int canvasHeight,
                                           int videoWidth,
                                           int videoHeight,
                                           int rotation) {
        BaseVideoSourceLayoutCreator helper = null;
        // A null type throws NullPointerException here, because Java switches on an enum value.
        switch (type) {
            case TopCameraBottomVideoLayout:
            case BottomCameraTopVideoLayout:
            case LeftCameraRightVideoLayout:
            case RightCameraLeftVideoLayout:
                // One creator serves all four split types and reads mType to decide orientation
                // and which half gets the camera.
                helper = new VideoSourceLayoutSideBySideCreator(type,
                        canvasWidth,
                        canvasHeight,
                        videoWidth,
                        videoHeight,
                        rotation);
                break;
            case LeftTopVideoLayout:
                helper = new VideoSourceLayoutVideoInCameraCreator(type,
                        canvasWidth,
                        canvasHeight,
                        videoWidth,
                        videoHeight,
                        rotation);
            default:
        }

        // Returns null only when no case assigned a creator.
        return helper == null ? null : helper.create();
    }
}
