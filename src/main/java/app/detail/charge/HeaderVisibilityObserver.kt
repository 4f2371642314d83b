/*
 * Applies each emitted Int directly as the header view's visibility; a null emission throws at the
 * !!.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.detail.DetailFragment
import com.zensarel.hlg.ui.detail.DetailHeaderView

/**
 * 按收到的可见性设置头部视图。
 */
class HeaderVisibilityObserver(
    private val fragment: DetailFragment
) : Observer<Int?> {
    override fun onChanged(visibility: Int?) {
        val headView = fragment.requireView().findViewById<DetailHeaderView>(ViewIds.detailHeader)
        headView.visibility = visibility!!
    }
}
