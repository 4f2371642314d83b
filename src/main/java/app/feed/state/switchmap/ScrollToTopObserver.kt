/*
 * Scrolls the fragment's recycler view to its first item on every observed String, whatever its
 * value. The ?. calls skip the scroll when the fragment has no view or the id finds nothing.
 */
package app.feed.state.switchmap

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class ScrollToTopObserver<T>(private val fragment: TagSearchResultGoodsFragment) :
    Observer<String?> {
    override fun onChanged(t: String?) {
        fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
            ?.scrollToPosition(0)
    }

}
