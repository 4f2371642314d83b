/*
 * A LinkMovementMethod shared through one lazily created, synchronized instance. It swallows move
 * events while the global clickable flag is false, and otherwise handles touches as a normal link
 * movement method.
 */
package app.detail.gesture

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.MotionEvent
import android.widget.TextView

class SafeLinkMovementMethod : LinkMovementMethod() {
    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ SafeLinkMovementMethod() }

        /**
         * A process-wide flag, read on every touch event.
         */
        var clickable = false

        val movementMethod: MovementMethod
            get() = instanceLazy.value
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // clickable 为 false 时直接消费滑动事件
        return  if (event.action == MotionEvent.ACTION_MOVE && !clickable) {
            true
        } else {
            super.onTouchEvent(widget, buffer, event)
        }
    }
}
