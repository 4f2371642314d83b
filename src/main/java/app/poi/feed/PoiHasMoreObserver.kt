/*
 * Copies each hasMore value into the list controller so it knows whether more pages can follow.
 */
package app.poi.feed

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment

class PoiHasMoreObserver(private val fragment: PoiFeedBaseFragment, private val controller: FeedListController): Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        controller.let {
            it.hasMore = value
        }
    }
}
