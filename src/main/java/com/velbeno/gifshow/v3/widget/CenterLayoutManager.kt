/*
 * Smooth scrolling uses a custom LinearSmoothScroller. Its calculateDtToFit aims at the centre of
 * the box after the box's start has been moved by leftMargin, and its calculateSpeedPerPixel
 * divides moveSpeed by the screen's dpi.
 */
package com.velbeno.gifshow.v3.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager whose smooth scroll brings the item to the list's centre (moved right by
 * leftMargin), at moveSpeed milliseconds an inch; extraSpace is laid out beyond the visible edges.
 */
class CenterLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val extraSpace: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Milliseconds per inch. With the default 25 on a 480 dpi screen, each pixel takes about 0.052
     * ms.
     */
    private var moveSpeed = 25f
    private var leftMargin = 0

    fun setMoveSpeed(speed: Float) {
        moveSpeed = speed
    }

    fun setLeftMargin(margin: Int) {
        leftMargin = margin
    }

    /**
     * Index 0 is the start side and index 1 the end side; both get the same extraSpace.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = extraSpace
        extraLayoutSpace[1] = extraSpace
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Example: a box from 0 to 1000 with leftMargin 100 has its target centre at 100 + 450
            // = 550. A view from 200 to 300 is centred at 250, so the result is 300.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + leftMargin + (boxEnd - boxStart - leftMargin) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                moveSpeed / displayMetrics.densityDpi
        }
        // The scroller reads moveSpeed and leftMargin when it runs, so setters called before a
        // scroll apply to it.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
