// Stand-in for the camera SDK's listener of its preview view (com.kwai.camerasdk.render.VideoViewListener).
package com.kwai.camerasdk.render;

public interface VideoViewListener {

    /** The preview's width and offsets inside the view changed, or the device turned. */
    void onPreviewSizeChange(int previewWidth, int previewOffsetForTop, int previewOffsetForLeft, int orientation);
}
