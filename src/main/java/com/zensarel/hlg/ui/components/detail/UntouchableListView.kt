/*
 * A ListView that cannot be dragged: its dispatch consumes every move event, while down, up and
 * other actions still go through.
 */
package com.zensarel.hlg.ui.components.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/*
* 吞掉滑动(MOVE)事件的List
* */
class UntouchableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true skips super, so neither the children nor scrolling see the move.
        return if (ev!!.action == MotionEvent.ACTION_MOVE) {
            true
        } else super.dispatchTouchEvent(ev)
    }
}
