/*
 * Animator listener that reacts only to the end of the guide's fade. It takes the guide view out
 * of layout and then runs the supplied callback.
 */
package app.publish.callbacks

import android.animation.Animator
import android.view.View
import com.zensarel.hlg.ui.publish.PublishGuideView

/**
 * 引导视图隐藏动画的监听器
 *
 * 这个监听器负责在引导视图的隐藏动画完成后执行清理和状态更新操作。
 * 当调用hide方法时，它会配合GuideAlphaListener实现淡出动画效果。
 *
 * 工作流程：
 * 1. 开始时不需要特殊处理
 * 2. 动画结束时将引导视图设置为不可见
 * 3. 执行传入的回调函数
 *
 * 该类实现了Animator.AnimatorListener接口的所有必要方法。
 */
class GuideHideListener(
    val guideView: PublishGuideView,
    val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // GONE is set before the callback runs, so the callback already sees the guide hidden.
        guideView.visibility = View.GONE
        callback.invoke()
    }

    /**
     * Nothing is needed here, because Animator calls onAnimationEnd after onAnimationCancel for a
     * running animation. A cancelled fade therefore still hides the view and runs the callback.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
