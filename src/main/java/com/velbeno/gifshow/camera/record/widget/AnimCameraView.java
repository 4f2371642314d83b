/*
 * Builds one CameraView when constructed and adds it as a child; callers reach that preview
 * through the final field or getCameraView().
 */
package com.velbeno.gifshow.camera.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera page's preview layout (R.id.camera_preview_layout): it holds the CameraView. */
public class AnimCameraView extends FrameLayout {

    public final CameraView mCameraView;

    public AnimCameraView(Context context) {
        this(context, null);
    }

    public AnimCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraView = new CameraView(context);
        // The child takes the full width with a wrapped height, so CameraView.onMeasure can set
        // the height from its ratio.
        addView(mCameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CameraView getCameraView() {
        return mCameraView;
    }
}
