/*
 * Turns touch events into movement deltas for a single tracked pointer and hands each dx and dy to
 * moveListener. Down records the first pointer and its position. Move reports the difference from
 * the last position and then stores the new one. When the tracked pointer lifts, another pointer
 * takes over and its position becomes the last one, so no jump is reported.
 */
package app.filter.view

import android.view.MotionEvent

class PointerMoveTracker{

    var pointerId = 0

    /**
     * This must be set before the first move event, or reading it throws.
     */
    lateinit var moveListener : (dx : Float, dy : Float) -> Unit

    private var lastX = 0F

    private var lastY = 0F



    fun onTouchEvent(event : MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(0)
                lastX = event.getX(event.findPointerIndex(pointerId))
                lastY = event.getY(event.findPointerIndex(pointerId))
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = event.getX(event.findPointerIndex(pointerId)) - lastX
                val dy: Float = event.getY(event.findPointerIndex(pointerId)) - lastY
                moveListener(dx, dy)
                lastX = event.getX(event.findPointerIndex(pointerId))
                lastY = event.getY(event.findPointerIndex(pointerId))
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerIdInUp = event.getPointerId(pointerIndex)
                if (pointerIdInUp == pointerId) {
                    // If the pointer at index 0 lifts, index 1 takes over; otherwise index 0 does.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    pointerId = event.getPointerId(newPointerIndex)
                    lastX = event.getX(event.findPointerIndex(pointerId))
                    lastY = event.getY(event.findPointerIndex(pointerId))
                }
            }
        }
    }

}
