/*
 * Click handler that hides the guide view held by its GuideShowAction, passing the guide's
 * addClick as hide's callback.
 */
package app.publish.callbacks

import android.view.View

/**
 * 引导视图中添加按钮的点击监听器
 *
 * 点击时隐藏引导视图，并以引导视图的addClick作为隐藏完成后的回调。
 */
class GuideClickListener(
    val owner: GuideShowAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.guideView.hide(owner.guideView.addClick)
    }
}
