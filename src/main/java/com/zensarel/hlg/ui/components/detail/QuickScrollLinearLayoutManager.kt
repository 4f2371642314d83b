package com.zensarel.hlg.ui.components.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.detail.gesture.SlowSmoothScrollerFirst

/**
 * 一个自定义的 `LinearLayoutManager`，用于实现快速平滑滚动。
 * 此管理器使用 [SlowSmoothScrollerFirst] 来控制滚动行为。
 *
 */
class QuickScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * 平滑滚动到列表中的指定位置。
     * 此方法被重写以使用自定义的 [SlowSmoothScrollerFirst] 来实现滚动。
     *
     * @param recyclerView 正在滚动的 `RecyclerView` 实例。
     * @param state `RecyclerView` 的当前状态 (未使用)。
     * @param position 要平滑滚动到的目标数据项位置。
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?, position: Int
    ) {
        // The state argument is ignored. Every smooth scroll uses SlowSmoothScrollerFirst, which
        // also receives the RecyclerView itself.
        val smoothScroller = SlowSmoothScrollerFirst(
            recyclerView,
            recyclerView.context
        )
        // The target must be set before startSmoothScroll.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object
}
