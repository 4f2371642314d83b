/*
 * Animator listener that acts when the add view's hide animation ends. It hides the menu container
 * and the add view, then runs the callback.
 */
package app.publish.callbacks

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * 添加菜单隐藏动画的监听器
 *
 * 这个监听器负责在添加菜单的隐藏动画完成后执行清理和状态更新操作。
 * 当调用hide方法时，它会配合AnimatorUpdateListener实现淡出动画效果。
 *
 * 工作流程：
 * 1. 开始时不需要特殊处理
 * 2. 动画结束时隐藏菜单容器并将添加视图设置为不可见
 * 3. 执行传入的回调函数
 *
 * 该类实现了Animator.AnimatorListener接口的所有必要方法。
 */
class AddViewHideListener(
    val addView: PublishAddView,
    val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the container in layout, so the size MenuShowRunnable reads before
        // showing it stays measured.
        addView.findViewById<LinearLayout>(ViewIds.menuContainer).visibility = View.INVISIBLE
        addView.visibility = View.GONE
        callback.invoke()
    }

    /**
     * A running animation that is cancelled still reaches onAnimationEnd, so cleanup and the
     * callback still happen.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
