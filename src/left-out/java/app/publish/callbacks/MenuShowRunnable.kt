/*
 * Places the add menu beside an anchor view and plays its entrance. The container is positioned
 * and shown, three entries slide up on staggered delays, and a 0-to-1 animator feeds
 * MenuAlphaListener. The slide listeners read addView back from this runnable. The anchor and menu
 * container must already be laid out, because their sizes are read directly.
 */
package app.publish.callbacks

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import app.common.DisplayUtils
import com.zensarel.hlg.ui.publish.PublishAddView
import org.jetbrains.anko.dip

/**
 * 添加菜单显示动画的Runnable
 *
 * 它实现了Runnable接口，执行完整的菜单显示操作，包括位置计算
 * 和错位滑入动画。
 *
 * 功能：
 * 1. 计算锚点视图在屏幕上的位置
 * 2. 设置添加菜单的位置，确保不超出添加视图的底部
 * 3. 控制错位滑入动画，让菜单项依次进入
 * 4. 启动由MenuAlphaListener处理的0到1的动画
 *
 * @property addView 添加视图实例
 * @property anchor 锚点视图，用作定位参考点
 * @property withDelay 是否使用延迟动画效果
 */
class MenuShowRunnable(
    val addView: PublishAddView,
    val anchor: View,
    val withDelay: Boolean
) : Runnable {
    override fun run() {
        val location = Rect()
        anchor.getGlobalVisibleRect(location)
        val x = location.left + anchor.width / 2
        // The menu's right edge is aligned to the anchor's centre. For example, left 300 and width
        // 40 give x 320, so a 200 px menu gets rawX 120.
        val rawX = x - addView.findViewById<LinearLayout>(ViewIds.menuContainer).width
        // Centres the menu's height, without its bottom padding, on the anchor, less the status
        // bar. For example, top 500, bar 60, menu 300 with padding 20 and anchor 40 give rawY =
        // 500 - 60 - 120 = 320.
        var rawY =
            location.top - DisplayUtils.getStatusBarHeight(addView.context) - ((addView.findViewById<LinearLayout>(
                ViewIds.menuContainer
            ).height - addView.findViewById<LinearLayout>(ViewIds.menuContainer).paddingBottom) / 2 - anchor.height / 2)
        // Past the add view's bottom, the menu is pulled up so only its bottom padding overflows.
        // With a height of 580, 620 > 580, so rawY becomes 580 - 300 + 20 = 300.
        if (rawY + addView.findViewById<LinearLayout>(ViewIds.menuContainer).height > addView.height) {
            rawY =
                addView.height - addView.findViewById<LinearLayout>(ViewIds.menuContainer).height + addView.findViewById<LinearLayout>(
                    ViewIds.menuContainer
                ).paddingBottom
        }
        addView.findViewById<LinearLayout>(ViewIds.menuContainer).x = rawX.toFloat()
        addView.findViewById<LinearLayout>(ViewIds.menuContainer).y = rawY.toFloat()
        addView.findViewById<LinearLayout>(ViewIds.menuContainer).visibility = View.VISIBLE

        // Each entry starts 20 dp low and animates to 0 over 250 ms. translationY is set first so
        // the entry already sits offset before its animator's first update.
        val addImageContainerDistance = addView.context.dip(20).toFloat()
        addView.findViewById<LinearLayout>(ViewIds.addImageContainer).translationY =
            addImageContainerDistance
        ValueAnimator.ofFloat(addImageContainerDistance, 0f).apply {
            this.duration = 250
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AddImageSlideListener(this@MenuShowRunnable))
            start()
        }
        val addTextContainerDistance = addView.context.dip(20).toFloat()
        addView.findViewById<LinearLayout>(ViewIds.addTextContainer).translationY =
            addTextContainerDistance
        ValueAnimator.ofFloat(addTextContainerDistance, 0f).apply {
            this.duration = 250
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AddTextSlideListener(this@MenuShowRunnable))
            // The image entry starts at once. The text entry waits 20 ms only with withDelay, and
            // the link entry waits 40 ms with withDelay or 20 ms without.
            if (withDelay) {
                this.startDelay = 20
            }
            start()
        }
        val addLinkContainerDistance = addView.context.dip(20).toFloat()
        addView.findViewById<LinearLayout>(ViewIds.addLinkContainer).translationY =
            addLinkContainerDistance
        ValueAnimator.ofFloat(addLinkContainerDistance, 0f).apply {
            this.duration = 250
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(AddLinkSlideListener(this@MenuShowRunnable))
            startDelay = if (withDelay) {
                40
            } else {
                20
            }
            start()
        }

        // This 200 ms animator runs alongside the slides and passes each frame to
        // MenuAlphaListener with this runnable.
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 200
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(MenuAlphaListener(this@MenuShowRunnable))
            start()
        }
    }
}
