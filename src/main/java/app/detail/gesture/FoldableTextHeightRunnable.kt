/*
 * Stores as the fold height the container's height minus its inner text view's height, so both
 * must be measured and mTv must be non-null.
 */
package app.detail.gesture

import com.zensarel.hlg.ui.components.detail.FoldableTextView

/**
 * 文本收起高度计算任务
 */
class FoldableTextHeightRunnable(private val foldableTextView: FoldableTextView) : Runnable {
    override fun run() {
        val foldHeight = foldableTextView.height - foldableTextView.mTv!!.height
        foldableTextView.setFoldHeight(foldHeight)
    }
}
