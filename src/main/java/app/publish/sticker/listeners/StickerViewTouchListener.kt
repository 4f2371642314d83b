/*
 * Drags a sticker inside its container layout and reports move, click and finish through the
 * layout's callbacks. Down stops the parent from intercepting and records the finger and sticker
 * positions. Each move adds the finger's offset from the down point, as a fraction of the layout
 * size, to the position and clamps it. Up lets the parent intercept again and turns a gesture that
 * left the position unchanged into a click.
 */
package app.publish.sticker.listeners

import android.view.MotionEvent
import android.view.View
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerView

class StickerViewTouchListener(
        val layout: StickerContainerLayout,
        val stickerView: StickerView
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    /**
     * The position at down, compared on up to tell a tap from a drag.
     */
    private var downStickerX = 0f
    private var downStickerY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // When the sticker has no click listener and the layout is not editable, the touch is
        // refused at once.
        if (!stickerView.hasOnClickListeners() && !layout.isEditable()) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                layout.requestDisallowInterceptTouchEvent(true)
                downX = event.x
                downY = event.y
                downStickerX = stickerView.currentX
                downStickerY = stickerView.currentY
            }

            MotionEvent.ACTION_MOVE -> {
                // A sticker that is not editable can still be tapped, but move returns false and
                // leaves it in place.
                if (!stickerView.isEditable()) {
                    return false
                }
                stickerView.bringToFront()
                // currentX is a fraction of the layout width, clamped to 0 through 1 minus the
                // sticker's drawn (scaled) share: layout 1000 and sticker 200 at scale 1 allow at
                // most 0.8.
                if ((stickerView.currentX + (event.x - downX) / layout.width) >= 0 && (stickerView.currentX + (event.x - downX) / layout.width)    <= 1 - stickerView.width * stickerView.scaleX / layout.width) {
                    stickerView.currentX = (stickerView.currentX + (event.x - downX) / layout.width )
                } else {
                    if (stickerView.currentX + (event.x - downX) / layout.width < 0) {
                        stickerView.currentX = 0F
                    } else {
                        stickerView.currentX = 1 - stickerView.width * stickerView.scaleX / layout.width
                    }
                }

                // For example, a layout height of 800 with a sticker height of 200 at scale 0.5
                // caps currentY at 1 - 100/800 = 0.875.
                if ((stickerView.currentY + (event.y - downY) / layout.height) >= 0 && (stickerView.currentY + (event.y - downY) / layout.height)    <  1 - stickerView.height * stickerView.scaleY / layout.height) {
                    stickerView.currentY = (stickerView.currentY + (event.y - downY) / layout.height )
                } else {
                    if (stickerView.currentY + (event.y - downY) / layout.height < 0) {
                        stickerView.currentY = 0F
                    } else {
                        stickerView.currentY = 1 - stickerView.height * stickerView.scaleY / layout.height
                    }
                }

                // A new layout is requested only when no layout pass is already running.
                if (!stickerView.isInLayout) {
                    stickerView.requestLayout()
                }
                // stickerMove receives the event and the sticker after the clamped position is
                // stored.
                layout.stickerMove?.invoke(event, stickerView)
            }

            MotionEvent.ACTION_UP -> {
                layout.requestDisallowInterceptTouchEvent(false)
                // This is exact float equality, so a drag held against an edge, for example one
                // that stays clamped at 0, still counts as a click.
                if (stickerView.currentX == downStickerX && stickerView.currentY == downStickerY) {
                    stickerView.bringToFront()
                    v.performClick()
                    return true
                }
                // These run only after a drag on an editable sticker; stickerDelete runs before
                // stickerFinish, and either is skipped when null.
                if (stickerView.isEditable()) {
                    layout.stickerDelete?.invoke(event, stickerView)
                    layout.stickerFinish?.invoke(stickerView)
                }
            }
        }
        // Down, move, a drag's up, and actions no branch matches all return true here.
        return true
    }
}
