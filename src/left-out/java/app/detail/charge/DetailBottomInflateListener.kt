/*
 * Hides the collect control on the detail bottom view as soon as its ViewStub finishes inflating.
 */
package app.detail.charge

import android.view.View
import android.view.ViewStub
import com.zensarel.hlg.ui.detail.DetailBottomView

class DetailBottomInflateListener(private val bottomView: DetailBottomView) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        bottomView.setCollectHidden(true)
    }
}
