package d.i.k;

import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

/**
 * MotionEventCompat under the code's short names: b(event) getActionMasked, b(event, index)
 * getPointerId, a(event, pointerId) findPointerIndex, c(event, index) getX.
 */
@SuppressWarnings("deprecation")
public final class j_2 {

    private j_2() {
    }

    public static int b(MotionEvent event) {
        return MotionEventCompat.getActionMasked(event);
    }

    public static int b(MotionEvent event, int pointerIndex) {
        return MotionEventCompat.getPointerId(event, pointerIndex);
    }

    public static int a(MotionEvent event, int pointerId) {
        return MotionEventCompat.findPointerIndex(event, pointerId);
    }

    public static float c(MotionEvent event, int pointerIndex) {
        return MotionEventCompat.getX(event, pointerIndex);
    }
}
