/*
 * Copies the view model's has-more flag into the list controller on every change.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

/**
 *  监听是否还有更多数据
 */
class WorkHasMoreObserver(private val fragment: SearchResultWorkFragment, private val controller: FeedListController) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean?) {
        // The `!!` makes a null value throw a NullPointerException, so the observed value must
        // never be null.
        controller.hasMore = hasMore!!
    }
}
