/*
 * On a double tap, passes the stored view's tab key to the bar's optional doubleClick handler.
 */
package app.main.navigation.listeners.bottom

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar

class BottomGuideDoubleTapListener(private val view: View, private val bar: BottomGuideBar) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(event: MotionEvent): Boolean {
        // The stored view must implement BottomGuideTabCallback, or the cast throws.
        bar.doubleClick?.invoke((this.view as BottomGuideTabCallback).getTabKey())
        // The parent method returns false, so the double tap is not reported as consumed.
        return super.onDoubleTap(event)
    }

}
