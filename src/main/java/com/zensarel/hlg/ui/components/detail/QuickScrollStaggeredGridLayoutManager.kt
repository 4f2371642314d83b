package com.zensarel.hlg.ui.components.detail

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.detail.gesture.SlowSmoothScrollerSecond

/**
 * 一个自定义的 `StaggeredGridLayoutManager`，用于实现快速平滑滚动。
 * 此管理器使用 [SlowSmoothScrollerSecond] 来控制滚动行为。
 *
 */
open class QuickScrollStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    /**
     * 平滑滚动到列表中的指定位置。
     * 此方法被重写以使用自定义的 [SlowSmoothScrollerSecond] 来实现滚动。
     *
     * @param recyclerView 正在滚动的 `RecyclerView` 实例。
     * @param state `RecyclerView` 的当前状态信息 (未使用)。
     * @param position 要平滑滚动到的目标项位置。
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?, position: Int
    ) {
        // The state argument is ignored. Every smooth scroll uses SlowSmoothScrollerSecond, which
        // also receives the RecyclerView.
        val smoothScroller = SlowSmoothScrollerSecond(
            recyclerView,
            recyclerView.context
        )
        // Set before startSmoothScroll, which needs a target position.
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)
    }
}
