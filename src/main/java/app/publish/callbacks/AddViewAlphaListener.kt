/*
 * Update listener that copies each animated Float into the add view's alpha, fading the whole add
 * view.
 */
package app.publish.callbacks

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * 添加菜单透明度变化的动画监听器
 *
 * 这个监听器负责在添加菜单透明度变化时更新添加视图的透明度。
 * 当调用hide方法时，它会配合AnimatorListener实现淡出动画效果。
 *
 * 工作流程：
 * 1. 监听动画值的变化
 * 2. 更新添加视图的透明度
 */
class AddViewAlphaListener(
    val addView: PublishAddView,
    val callback: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds only for an animator built with ofFloat.
        addView.alpha = animation.animatedValue as Float
    }
}
