package app.core.base.ui.detail

import android.view.View
import com.zensarel.hlg.ui.detail.DetailBaseFragment

/**
 * Opens the detail page's comment sheet once its view has been laid out for the first time, then
 * removes itself, so the sheet opens only once.
 */
class DetailLayoutChangeListener(private val fragment: DetailBaseFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.showCommentDialog()
    }
}
