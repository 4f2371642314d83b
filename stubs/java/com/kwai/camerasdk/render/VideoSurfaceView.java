// Stand-in for the camera SDK's preview view (com.kwai.camerasdk.render.VideoSurfaceView): a plain
// SurfaceView on which the camera would draw its preview.
package com.kwai.camerasdk.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.Point;

public class VideoSurfaceView extends SurfaceView {
    private final DisplayLayout mDisplayLayout = DisplayLayout.CENTER;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Maps a point of the camera frame to this view; with no frame drawn, frame and view coincide. */
    public Point a(Point framePoint) {
        return framePoint;
    }

    /** How the preview frame is laid out in this view (centred unless set). */
    public DisplayLayout getDisplayLayout() {
        return mDisplayLayout;
    }
}
