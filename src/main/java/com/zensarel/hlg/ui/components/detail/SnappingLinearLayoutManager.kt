package com.zensarel.hlg.ui.components.detail

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

class SnappingLinearLayoutManager(val context: Context) : LinearLayoutManager(
    context
) {
    /**
     * 平滑滚动到指定视图
     *
     * @param recyclerView RecyclerView实例
     * @param state RecyclerView的状态
     * @param position 目标视图的索引
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // The state argument is not used; every smooth scroll goes through SnapScroller.
        val scroller: RecyclerView.SmoothScroller = SnapScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * 自定义的平滑滚动器，用于调整滚动行为
     *
     * @param context Context上下文
     */
    private inner class SnapScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * 返回垂直滚动的对齐方式，目标视图与顶部对齐
         *
         * @return 垂直滚动对齐方式
         */
        override fun getVerticalSnapPreference(): Int {
            // calculateDtToFit ignores snapPreference, so this value does not change the distance
            // it returns.
            return LinearSmoothScroller.SNAP_TO_START
        }

        /**
         * 计算滚动到适合屏幕的距离
         *
         * @param viewStart 视图起始位置
         * @param viewEnd 视图结束位置
         * @param boxStart 容器起始位置
         * @param boxEnd 容器结束位置
         * @param snapPreference 对齐偏好
         * @return 计算得到的滚动距离
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            // 使视图末端与容器末端对齐，并额外偏移 15dp
            val spacePx = context.dip(15)
            // The view moves by the result, so its end lands spacePx past boxEnd. Example: boxEnd
            // 2000, viewEnd 2100, spacePx 45 gives -55.
            return boxEnd - viewEnd + spacePx
        }

        /**
         * 计算指定位置的滚动向量
         *
         * @param centerItemPosition 中心项的位置
         * @return 计算得到的滚动向量
         */
        override fun computeScrollVectorForPosition(centerItemPosition: Int): PointF? {
            // Delegates to the outer manager, so the direction follows its orientation and
            // reverseLayout.
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(
                centerItemPosition
            )
        }
    }
}
