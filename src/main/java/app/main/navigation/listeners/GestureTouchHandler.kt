/*
 * Passes every touch on the view to a GestureDetector and uses its result to decide whether the
 * touch is consumed.
 */
package app.main.navigation.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchHandler(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }
}
