/*
 * Turns a touch on the sticker container into a click only when the finger lifts at exactly the
 * raw screen position where it went down. On down, it writes the view's screen location plus the
 * touch offset into the layout's anchor point, where the click listeners read it.
 */
package app.publish.sticker.listeners

import android.view.MotionEvent
import android.view.View
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout.Companion.getAnchorPoint

class StickerContainerTouchListener(private val layout: StickerContainerLayout): View.OnTouchListener{

    private var downX = -1f
    private var downY = -1f

    private var rawDownX = -1f
    private var rawDownY = -1f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var locations = intArrayOf(-1, -1)
                v?.getLocationOnScreen(locations)
                layout.getAnchorPoint().set(locations[0] + event.x.toInt(), locations[1] + event.y.toInt())
                downX = event.x
                downY = event.y
                rawDownX = event.rawX
                rawDownY = event.rawY
                // On down, returns true only when the layout has click listeners.
                return layout.hasOnClickListeners()
            }

            MotionEvent.ACTION_UP -> {
                // Raw positions are compared as exact floats, so even a sub-pixel shift between
                // down and up means no click and a return of false.
                if (rawDownX == event.rawX && rawDownY == event.rawY) {
                    layout.performClick()
                    return true
                } else {
                    return false
                }
            }
        }
        // Move and every other action fall through to here and return false.
        return false
    }
}
