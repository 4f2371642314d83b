/*
 * Turns raw touch events into swipe and press callbacks. onTouch feeds each event to a
 * GestureDetector, built in init with the inner FlingListener, which classifies a fling by its
 * dominant axis and calls one of the open swipe methods. Subclasses override those methods to
 * react. Exceptions the methods throw are caught and printed instead of propagating.
 */
package app.feed.ui.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 手势监听器
 */
open class GestureTouchListener(ctx: Context) : View.OnTouchListener {
    private val detector: GestureDetector

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    open fun onSwipeRight() {
        throw NullPointerException()
    }

    open fun onSwipeLeft() {
        throw NullPointerException()
    }

    open fun onSwipeUp() {}
    open fun onSwipeDown() {}
    open fun onPress(e: MotionEvent?) {
        throw NullPointerException()
    }

    private inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true claims the gesture at ACTION_DOWN, so later move and up events reach the
         * detector and a fling can be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent?) {
            try {
                onPress(e)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis, and a tie goes to the vertical branch.
                // Example: diffX 150, diffY 40 and velocityX 300 call onSwipeRight, while diffX 80
                // is under the 100 threshold and nothing fires.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // True only when a swipe callback ran without throwing.
            return result
        }
    }

    init {
        this.detector = GestureDetector(ctx, FlingListener())
    }

    companion object {
    }
}
