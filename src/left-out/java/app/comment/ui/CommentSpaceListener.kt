/*
 * A one-shot layout listener: on its view's first layout change it detaches itself, measures the
 * gap between the fragment container's height and the view's bottom, and passes that gap to
 * imageListController.
 */
package app.comment.ui

import android.view.View
import android.widget.FrameLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment
import timber.log.Timber

/**
 * 监听视图的布局变化，并计算出合适的评论空间高度。
 * @param fragment ImageDetailFragment 的引用，传入后可直接调用 imageListController 等成员
 */
class CommentSpaceListener(
    val fragment: ImageDetailFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first means the measurement runs once per registration, so later
        // layout passes are ignored unless it is added again.
        v.removeOnLayoutChangeListener(this)
        // 容器高度减去视图底部位置即为空间高度
        val space = fragment.requireView()
            .findViewById<FrameLayout>(ViewIds.container).height - v.bottom

        // For example, a container height of 1800 and a bottom of 1500 give 300, while a bottom of
        // 1900 gives -100, which the next step turns into 0.
        Timber.i("calculateSpace ${fragment.requireView().findViewById<FrameLayout>(ViewIds.container).height} ${v.bottom} $space")
        // 设置评论空间高度，不小于 0
        fragment.imageListController.setCommentSpaceHeight(if (space <= 0) 0 else space)
    }
}
