/*
 * Acts as a nested-scrolling parent that turns a child's unconsumed touch scroll into fake drags
 * of the pager. onNestedScroll drags the pager by what the child could not use and records that
 * offset in pendingScroll. When the child later scrolls the other way, onNestedPreScroll drags the
 * pager back by up to that offset before the child scrolls. onStopNestedScroll ends the fake drag
 * and zeroes the offset.
 */
package com.zensarel.hlg.ui.components.detail.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import com.zensarel.hlg.viewpager2.widget.ViewPager2

open class NestedScrollViewPager2 : ViewPager2, NestedScrollingParent3 {
    /**
     * Assigned in initialize, which must have run before any nested-scroll callback touches it.
     */
    lateinit var mParentHelper: NestedScrollingParentHelper
    /**
     * Net pixels fake-dragged in the current nested gesture, in the sign passed to fakeDragBy.
     */
    private var pendingScroll = 0
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initialize(context: Context, attrs: AttributeSet) {
        super.initialize(context, attrs)
        mParentHelper = NestedScrollingParentHelper(this)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // 1: dragging
        if (scrollState == 1) {
            isEnabled = false
            return false
        }
        isEnabled = true
        // Only the vertical axis is accepted, whatever the orientation.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        mParentHelper.onNestedScrollAccepted(child, target, axes, type)
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        mParentHelper.onStopNestedScroll(target, type)
        endFakeDrag()
        pendingScroll = 0
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        val canScroll: Boolean
        var delta = 0
        // 1: vertical orientation
        canScroll = if (orientation == 1) {
            delta = dyUnconsumed
            canScrollVertically(delta)
        } else {
            delta = dxUnconsumed
            canScrollHorizontally(delta)
        }
        // Nothing happens if the pager cannot move that way or nothing was left over; only touch
        // scrolls become drags, and fling steps are ignored.
        if (!canScroll || delta == 0)
            return
        if (type == ViewCompat.TYPE_TOUCH) {
            beginFakeDrag()
            // The pager moves against the delta: dyUnconsumed 30 drags by -30 and takes
            // pendingScroll to -30, but only if fakeDragBy reports success.
            if (fakeDragBy(-delta)) {
                pendingScroll += -delta
            }
            return
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        val canScroll: Boolean
        var delta = 0
        var axis = 0
        canScroll = if (orientation == 1) {
            delta = dyUnconsumed
            axis = 1
            canScrollVertically(delta)
        } else {
            delta = dxUnconsumed
            axis = 0
            canScrollHorizontally(delta)
        }
        if (!canScroll || delta == 0)
            return
        if (type == ViewCompat.TYPE_TOUCH) {
            beginFakeDrag()
            if (fakeDragBy(-delta)) {
                pendingScroll += -delta
                // This form also marks the delta as consumed on the active axis, index 1 when
                // vertical.
                consumed[axis] = delta
            }
            return
        }
    }


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val scrollDelta: Int
        val axis:Int
        if (orientation == 1) {
            axis = 1
            scrollDelta = dy

        } else {
            scrollDelta = dx
            axis = 0
        }
        // pendingScroll 50 with dy 20 drags -20, consumes 20 and keeps 30; with dy 80 it drags
        // -50, consumes 50 and resets to 0.
        if (pendingScroll > 0 && scrollDelta > 0) {
                beginFakeDrag()
                if (pendingScroll > scrollDelta) {
                    if (fakeDragBy(-scrollDelta)) {
                        pendingScroll -= scrollDelta
                        consumed[axis] = scrollDelta
                    }
                } else {
                    if (fakeDragBy(-pendingScroll)) {
                        consumed[axis] = pendingScroll
                        pendingScroll = 0
                    }
                }
        } else if (pendingScroll < 0 && scrollDelta < 0) {
                beginFakeDrag()
                // Mirror case: pendingScroll -50 with dy -80 drags 50 and consumes -50; with dy
                // -20 it drags 20 and leaves -30.
                if (pendingScroll > scrollDelta) {
                    if (fakeDragBy(-pendingScroll)) {
                        consumed[axis] = pendingScroll
                        pendingScroll = 0
                    }
                } else {
                    if (fakeDragBy(-scrollDelta)) {
                        pendingScroll -= scrollDelta
                        consumed[axis] = scrollDelta
                    }
                }
        }
    }

    // 2: settling
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press during settling is swallowed, so nothing below receives that down event.
        return if (ev.action == MotionEvent.ACTION_DOWN && this.scrollState == 2) {
            true
        } else super.dispatchTouchEvent(ev)
    }
}
