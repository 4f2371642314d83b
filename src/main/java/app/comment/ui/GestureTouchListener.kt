/*
 * Feeds each touch event into the detector and returns the detector's result as the consumed flag.
 */
package app.comment.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(val detector: GestureDetector): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return detector.onTouchEvent(event)
    }
}
