/*
 * Feeds the camera view's touches to a ScaleGestureDetector once the views exist, and routes its
 * begin, scale and end callbacks to onZoomBegin, onZoom and onZoomEnd. onZoomBegin stores the
 * starting zoom and posts ScaleViewShowEvent(true). onZoom multiplies the camera zoom and clamps
 * it. onZoomEnd posts ScaleViewShowEvent(false) and logs in or out by comparing with the starting
 * zoom.
 */
package com.velbeno.gifshow.camera.record.scale;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.widget.AnimCameraView;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import org.greenrobot.eventbus.EventBus;

/**
 * Pinch to zoom on the camera preview: spreading two fingers zooms the camera in, pinching zooms
 * out, within the camera's own zoom range. While the fingers scale, ScaleViewShowEvent tells the
 * page's other panels (the speed panel closes).
 */
public class ScaleController extends RecordController {

    /** CameraLogger.onZoomEvent values: the gesture zoomed in or out. */
    public static final int ZOOM_IN = 1;
    public static final int ZOOM_OUT = 2;

    /**
     * Stays null when there is no camera view to listen on.
     */
    public ScaleGestureDetector mScaleDetector;
    /** The zoom when the gesture began. */
    public float mZoomAtBegin;

    public ScaleController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        AnimCameraView animCameraView = mFragment != null ? mFragment.getAnimCameraView() : null;
        // Without the camera view no detector or touch listener is set, so pinching does nothing.
        if (animCameraView == null || animCameraView.getCameraView() == null) {
            return;
        }
        mScaleDetector = new ScaleGestureDetector(animCameraView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Returning false here makes the detector ignore the gesture when the
                        // camera cannot zoom.
                        return onZoomBegin();
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        return onZoom(detector.getScaleFactor());
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        onZoomEnd();
                    }
                });
        animCameraView.getCameraView().setOnTouchListener((view, event) -> {
            mScaleDetector.onTouchEvent(event);
            // Touches are consumed only while a scale is in progress, so single taps still reach
            // the view's other handling.
            return mScaleDetector.isInProgress();
        });
    }

    public boolean isZoomAvailable() {
        return mCameraHelper != null && mCameraHelper.isCameraOpen() && mCameraHelper.isZoomSupported();
    }

    public boolean onZoomBegin() {
        if (!isZoomAvailable()) {
            return false;
        }
        mZoomAtBegin = mCameraHelper.getZoom();
        EventBus.getDefault().post(new ScaleViewShowEvent(true));
        return true;
    }

    /** Multiplies the zoom by the gesture's factor, kept within the camera's range. */
    public boolean onZoom(float scaleFactor) {
        if (!isZoomAvailable()) {
            return false;
        }
        // For example, a zoom of 3.6 times a factor of 1.25 gives 4.5, which becomes 4 under a
        // maximum of 4.
        float zoom = mCameraHelper.getZoom() * scaleFactor;
        zoom = Math.max(mCameraHelper.getMinZoom(), Math.min(mCameraHelper.getMaxZoom(), zoom));
        mCameraHelper.setZoom(zoom);
        return true;
    }

    public void onZoomEnd() {
        EventBus.getDefault().post(new ScaleViewShowEvent(false));
        // A gesture that ends at its starting zoom is not logged. For example, starting at 1.0 and
        // ending at 2.5 logs ZOOM_IN.
        if (mCameraHelper != null && mCameraHelper.getZoom() != mZoomAtBegin) {
            CameraLogger.onZoomEvent(mCameraHelper.getZoom() > mZoomAtBegin ? ZOOM_IN : ZOOM_OUT, 1);
        }
    }
}
