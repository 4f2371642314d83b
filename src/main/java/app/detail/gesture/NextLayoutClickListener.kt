/*
 * On each click, triggers the NextLayout's auto snap and then runs the callback passed in, always
 * in that order.
 */
package app.detail.gesture

import android.view.View
import com.zensarel.hlg.ui.components.detail.NextLayout

/**
 * 下一步布局点击监听器
 */
class NextLayoutClickListener(
    private val nextLayout: NextLayout,
    private val onClickAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        nextLayout.autoSnap()
        
        // 调用传入的回调
        onClickAction()
    }
}
