/*
 * Reports a double tap by invoking the callback and returning its result as the gesture's consumed
 * flag.
 */
package app.main.navigation.listeners

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapCallbackListener(private val callback: () -> Boolean) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        return callback.invoke()
    }
}
