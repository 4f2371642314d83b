/*
 * Copies each has-more value onto the controller whenever it changes, keeping the controller in
 * step with the LiveData.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class HasMoreObserver(private val fragment: SearchResultAllFragment, private val controller: FeedListController) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        controller.hasMore = it
    }

}
