/*
 * On click, runs the ScreenGuideView's callback when one is set, and otherwise does nothing.
 */
package app.ui.guide

import android.view.View
import com.zensarel.hlg.ui.components.beftv.ScreenGuideView

/**
 * 全屏引导视图点击监听器
 */
class ScreenGuideClickListener(private val screenGuideView: ScreenGuideView) : View.OnClickListener {
    override fun onClick(v: View?) {
        screenGuideView.callback?.invoke()
    }
}
