/*
 * Handles a refresh request for the feed while the fragment is resumed. A true value either
 * scrolls the main list back to its top or, when the list is already there, starts doRefresh.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class RefreshScrollObserver<T>(
    val fragment: FeedListFragment,
    ) : Observer<Boolean> {
    override fun onChanged(refresh: Boolean) {
        // Values that arrive while the fragment is not resumed are dropped rather than queued, and
        // false values do nothing.
        if (fragment.isResumed) {
            if (refresh) {
                // scroll back to the top first; refresh only when already there
                if ((fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView)
                        .canScrollVertically(-1)
                ) {
                    (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView)
                        .smoothScrollToPosition(0)

                } else {
                    fragment.doRefresh()
                }
            }
        }
    }
}
