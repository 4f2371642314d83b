/*
 * Click handler that hides the GuideShowAction's guide view by calling hide with no argument, so
 * hide's default callback applies.
 */
package app.publish.callbacks

import android.view.View

/**
 * 处理点击引导视图背景的事件监听器
 *
 * 这个点击监听器负责在用户点击引导视图背景时隐藏引导视图。
 * 当用户点击引导视图的背景区域时，它会调用引导视图的隐藏方法。
 *
 * 工作流程：
 * 1. 检测到点击事件
 * 2. 调用引导视图的隐藏方法
 */
class GuideDismissClickListener(
    val owner: GuideShowAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.guideView.hide()
    }
}
