/*
 * Per-frame listener that MenuShowRunnable attaches to the image entry's slide-in animator. It
 * copies each animated value into that container's translationY.
 */
package app.publish.callbacks

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.resources.ids.ViewIds

/**
 * 图片添加菜单项滑入动画的更新监听器
 *
 * 这个监听器负责在图片添加菜单项滑入时更新视图的平移位置。
 * 当菜单显示时，它会配合AddTextSlideListener和AddLinkSlideListener
 * 实现错位滑入动画效果，让菜单项目依次带动画进入。
 *
 * 该监听器通过MenuShowRunnable.addView对PublishAddView中的addImageContainer进行操作，
 * 通过设置平移值实现动画效果。
 */
class AddImageSlideListener(
    val owner: MenuShowRunnable
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The container is looked up by id on every frame. The Float cast holds because
        // MenuShowRunnable builds this animator with ofFloat.
        owner.addView.findViewById<LinearLayout>(ViewIds.addImageContainer).translationY =
            animation.animatedValue as Float
    }
}
