/*
 * Forwards each touch event to the given GestureDetector and returns whether it was consumed.
 */
package app.comment.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener2(val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return detector.onTouchEvent(event)
    }
}
