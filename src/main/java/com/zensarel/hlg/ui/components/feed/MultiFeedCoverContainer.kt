/*
 * A RelativeLayout that, when interceptMove is set, asks its parent not to intercept move
 * gestures, so the container keeps horizontal or vertical drags for itself.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class MultiFeedCoverContainer : RelativeLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    var interceptMove = false

    private fun init() {

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any event other than a move, or interceptMove being false, gives interception back to
        // the parent.
        if (event?.action == MotionEvent.ACTION_MOVE && interceptMove) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
