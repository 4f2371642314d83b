/*
 * Makes the next button draggable within the layout's safe insets. A down press stops any running
 * animation and records start points, and each move shifts the button by the finger delta, clamped
 * to the safe area. A release becomes a click, is saved when resting on a side edge, or is handed
 * to snapToSide. Parent interception is blocked from down to up, so containers cannot take over
 * the drag.
 */
package app.detail.gesture

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.common.GlobalStore
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonTouchListener(private val nextLayout: NextLayout) : View.OnTouchListener {

    /**
     * The view-relative down positions drive dragging, while the raw screen positions and the time
     * decide on release whether the gesture was a tap.
     */
    private var downX = -1F
    private var downY = -1F
    private var rawDownX = -1F
    private var rawDownY = -1F
    private var downTime = -1L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels an animation still in progress so it does not fight the finger for the
                // button's position.
                if (nextLayout.animator?.isRunning == true) {
                    nextLayout.animator?.cancel()
                }

                nextLayout.requestDisallowInterceptTouchEvent(true)
                downX = event.x
                downY = event.y
                rawDownX = event.rawX
                rawDownY = event.rawY
                downTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to the button, which moves with the drag, so x + event.x -
                // downX follows the finger. For example, x 300, downX 40 and event.x 55 give 315,
                // which is then clamped to the range safeStart to width-buttonWidth-safeEnd.
                val targetX: Float = if (nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x + event.x - downX < nextLayout.safeStart) {
                    nextLayout.safeStart.toFloat()
                } else if (nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x + event.x - downX > nextLayout.width - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.safeEnd) {
                    (nextLayout.width - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.safeEnd).toFloat()
                } else {
                    nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x + event.x - downX

                }
                // The vertical clamp mirrors the horizontal one, using safeTop and safeBottom.
                val targetY: Float = if (nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y + event.y - downY < nextLayout.safeTop) {
                    nextLayout.safeTop.toFloat()
                } else if (nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y + event.y - downY > nextLayout.height - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).height - nextLayout.safeBottom) {
                    (nextLayout.height - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).height - nextLayout.safeBottom).toFloat()
                } else {
                    nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y + event.y - downY
                }

                // 更新位置
                nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x = targetX
                nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y = targetY
                return true
            }

            MotionEvent.ACTION_UP -> {
                nextLayout.requestDisallowInterceptTouchEvent(false)
                // A tap must last at most 300 ms and move under 10 px of raw distance on each
                // axis; it is turned into performClick.
                if (System.currentTimeMillis() - downTime <= 300 && event.rawX - rawDownX < 10 && event.rawX - rawDownX > -10
                    && event.rawY - rawDownY < 10 && event.rawY - rawDownY > -10) {
                    nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).performClick()
                    return true
                }
                // 复位左右边缘位置
                if(nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x == nextLayout.safeStart.toFloat() || nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x == (nextLayout.width - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.safeEnd).toFloat()) {
                    // A button already resting on either safe edge needs no snap, so both
                    // coordinates are saved as they are.
                    GlobalStore.instance.store.putFloat("next_layout_location_x",
                        nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x)
                    GlobalStore.instance.store.putFloat("next_layout_location_y",
                        nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).y)
                    return false

                }
                // Otherwise snapToSide animates it to a side, and the event falls through to
                // report false.
                nextLayout.snapToSide()
            }
        }
        return false
    }
}
