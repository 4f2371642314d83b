/*
 * Returns false on every touch, so the view still handles it normally.
 */
package app.feed.menu

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean = false
}
