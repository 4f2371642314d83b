package com.velbeno.gifshow.camera.record.duet;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The duet (same frame) page's controller, which DuetLayoutManager and DuetOrientationHelper
 * report to: it hands them the camera, says whether a segment has been recorded, and hears the
 * device's rotation and the rects the chosen layout gives the camera and the source video.
 */
public abstract class BaseDuetController extends RecordController {

    public BaseDuetController(@NonNull CameraPageType cameraPageType, @NonNull BaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    /** The camera the page set on this controller; null until it is opened. */
    public ICamera getCameraHelper() {
        return mCameraHelper;
    }

    /** Whether a segment has been recorded; the layout then stops following the rotation. */
    public abstract boolean hasRecorded();

    /** The device turned to the given angle (0, 90, 180 or 270). */
    public abstract void onOrientationChanged(int orientation);

    /** The layout gave the camera and the recorded frame these rects, in the preview's pixels. */
    public abstract void onRectChanged(RectF rect, RectF recordRect);
}
