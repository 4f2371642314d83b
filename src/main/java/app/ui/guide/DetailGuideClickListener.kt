/*
 * On click, invokes the DetailGuideView's callback if one is set; with no callback, the click does
 * nothing.
 */
package app.ui.guide

import android.view.View
import com.zensarel.hlg.ui.components.beftv.DetailGuideView

/**
 * 详情页引导视图点击监听器
 */
class DetailGuideClickListener(private val detailGuideView: DetailGuideView) : View.OnClickListener {
    override fun onClick(v: View?) {
        detailGuideView.callback?.invoke()
    }
}
