/*
 * Hides the publish guide view when it is clicked, by calling the view's hide method.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.UgcPublishGuideView

/**
 * 向导view点击监听器
 */
class GuidePublishClickListener(private val guideView: UgcPublishGuideView) : View.OnClickListener {
    override fun onClick(v: View?) {
        guideView.hide()
    }
}
