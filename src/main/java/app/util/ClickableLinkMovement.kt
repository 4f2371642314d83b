/*
 * Link movement for a TextView that clicks a ClickableSpan only when the finger lifts on it within
 * 500 ms of a press on a span, and consumes both press and release over spans.
 */
package app.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

open class ClickableLinkMovement: LinkMovementMethod() {

    /**
     * Time of the last ACTION_DOWN that landed on a span; ACTION_UP compares against it.
     */
    private var lastClickTime = 0L
    private val doubleClickInterval = 500

    private var instance: ClickableLinkMovement? = null

    fun getInstance(): ClickableLinkMovement {
        if (instance == null) {
            instance = ClickableLinkMovement()
        }
        return instance as ClickableLinkMovement
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event?.action
        if(widget != null) {
            if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // The touch point is made relative to the text by removing padding, then mapped to
                // a line and a character offset.
                var x = event!!.x.toInt()
                var y = event!!.y.toInt()

                x -= widget!!.totalPaddingLeft
                y -= widget!!.totalPaddingTop

                val layout = widget!!.layout

                val line = layout.getLineForVertical(y)
                val offset = layout.getOffsetForHorizontal(line,x.toFloat())

                val clickableSpans = buffer!!.getSpans(offset, offset, ClickableSpan::class.java)
                if(clickableSpans.isNotEmpty()) {
                    if(action == MotionEvent.ACTION_UP) {
                        // Example: down at 1000 ms and up at 1300 ms gives 300 < 500, so the first
                        // span is clicked; an up at 1600 ms is consumed without a click.
                        if(System.currentTimeMillis() - lastClickTime < doubleClickInterval) {
                            clickableSpans[0].onClick(widget!!)
                        }
                    }
                    else if(action == MotionEvent.ACTION_DOWN) {
                        lastClickTime = System.currentTimeMillis()
                    }
                    return true
                }
            } else {
                // Other actions, such as move or cancel, clear the selection before default
                // handling.
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
