/*
 * A vertical linear layout manager whose smooth scrolls use CenteredSmoothScroller. That scroller
 * moves the target item toward the center of the list's box, shifted by the content_content
 * dimension, and keeps the same scroll time for any distance.
 */
package com.zensarel.hlg.ui.publish

import android.content.Context
import com.zensarel.hlg.R
import app.utils.DensityUtils

class PublishMainImageListLayoutManager(context: Context) : androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false) {

    class CenteredSmoothScroller(private val context: Context): androidx.recyclerview.widget.LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // 计算目标位置的中心点
            val targetCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            val offset = targetCenter - viewCenter
            // For example, a box of 0..1000 and a view at 1400..1600 give centers 500 and 1500, an
            // offset of -1000, and then the content_content size in pixels is subtracted.
            return offset - DensityUtils.dimenToPx(context, R.dimen.content_content)
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            // Returning a constant for every distance makes each scroll step take the same time,
            // however far the target is.
            return 150
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_ANY
        }
    }

    override fun smoothScrollToPosition(recyclerView: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State, position: Int) {
        // 使用自定义的LinearSmoothScroller实现动画效果
        val smoothScroller = CenteredSmoothScroller(recyclerView.context)
        // A new scroller is built for each call because the target position is stored on the
        // scroller itself.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
