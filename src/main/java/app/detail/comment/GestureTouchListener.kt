/*
 * Passes every touch on a view to a GestureDetector and consumes the event exactly when the
 * detector reports it as handled.
 */
package app.detail.comment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }
}
