/*
 * Default gesture handling for a camera view listener: every method ignores the listener and any
 * event arguments. onDown, onEnableChange and onFling return false; the scroll, tap, scale and
 * zoom callbacks return without effect.
 */
package app.camera.gesture;

import android.view.MotionEvent;

import com.velbeno.gifshow.camera.record.widget.CameraView;

/**
 * 相机视图手势监听器帮助类
 */
public final class CameraViewGestureHelper {

    public static boolean onDown(CameraView.ICameraViewGestureListener listener) {
        return false;
    }

    public static boolean onEnableChange(CameraView.ICameraViewGestureListener listener, boolean enabled) {
        return false;
    }

    /**
     * velocityX is never compared, so a fling at 1200f gets the same false as one at 0f.
     */
    public static boolean onFling(CameraView.ICameraViewGestureListener listener, float velocityX) {
        return false;
    }

    /**
     * Both motion events and both deltas are ignored, so no state is kept between successive
     * scroll calls.
     */
    public static void onScroll(CameraView.ICameraViewGestureListener listener, MotionEvent e1, MotionEvent e2, float deltaX, float deltaY) {
    }

    public static void onSingleTap(CameraView.ICameraViewGestureListener listener, MotionEvent e) {
    }

    public static void onScrollUp(CameraView.ICameraViewGestureListener listener) {
    }

    public static void onScaleBegin(CameraView.ICameraViewGestureListener listener) {
    }

    public static void onScaleEnd(CameraView.ICameraViewGestureListener listener) {
    }

    public static void onZoom(CameraView.ICameraViewGestureListener listener, float scale) {
    }
}
