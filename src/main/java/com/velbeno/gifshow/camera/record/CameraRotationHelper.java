package com.velbeno.gifshow.camera.record;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the camera page's buttons with the device, so their icons stay upright while the page
 * itself stays in portrait. The device's rotation is kept in steps of 90 degrees; each view added
 * is turned against it, and the listeners hear of each turn before it is made.
 */
public class CameraRotationHelper {

    /**
     * Told before a view is turned: orgRotateAngle is the view's new rotation as computed (from
     * -270 to 0 degrees), targetAngle the rotation it is set to.
     */
    public interface OnPreRotateListener {
        void onPreRotate(View view, boolean shouldRotateView, int orgRotateAngle, int targetAngle);
    }

    private final List<View> mViews = new ArrayList<>();
    private final List<OnPreRotateListener> mListeners = new ArrayList<>();
    private final OrientationEventListener mOrientationListener;
    private int mDeviceRotation;

    public CameraRotationHelper(@NonNull Context context) {
        mOrientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    onDeviceRotated(((orientation + 45) / 90 % 4) * 90);
                }
            }
        };
    }

    /** The device's rotation, 0, 90, 180 or 270 degrees clockwise from portrait. */
    public int getDeviceRotation() {
        return mDeviceRotation;
    }

    /** The view is turned with the device from now on (null is ignored). */
    public void addView(View view) {
        if (view != null && !mViews.contains(view)) {
            mViews.add(view);
            view.setRotation(-mDeviceRotation);
        }
    }

    public void removeView(View view) {
        mViews.remove(view);
    }

    public void addOnPreRotateListener(@NonNull OnPreRotateListener listener) {
        mListeners.add(listener);
    }

    /** Follows the device while the page shows. */
    public void enable() {
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    public void disable() {
        mOrientationListener.disable();
    }

    /** The device now stands at rotation (a multiple of 90): each view is turned against it. */
    public void onDeviceRotated(int rotation) {
        if (rotation == mDeviceRotation) {
            return;
        }
        mDeviceRotation = rotation;
        int target = -rotation;
        for (View view : mViews) {
            for (OnPreRotateListener listener : mListeners) {
                listener.onPreRotate(view, true, target, target);
            }
            view.setRotation(target);
        }
    }
}
