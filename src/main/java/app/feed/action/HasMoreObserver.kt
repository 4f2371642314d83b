/*
 * Copies each observed flag onto the controller's hasMore property unchanged.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class HasMoreObserver<T>(val fragment: FeedListFragment, val controller: FeedListController): Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        controller.hasMore = hasMore
    }
}
