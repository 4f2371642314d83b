/*
 * Passes double taps and touch-downs to a DetailTextModel's callbacks. onDown returns true so the
 * detector keeps tracking the gesture and can see the second tap.
 */
package app.comment.ui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGestureListener(val owner: DetailTextModel) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        owner.onDoubleTapAction?.invoke()
        return super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent?): Boolean {
        e?.let { owner.onDownAction?.invoke(it) }
        return true
    }
}
