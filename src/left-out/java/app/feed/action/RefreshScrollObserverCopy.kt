/*
 * Reacts to a refresh signal while the fragment is resumed. When the value is true, the main list
 * first scrolls up to its top, and doRefresh runs only if no upward scroll remains.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class RefreshScrollObserverCopy<T>(
    val fragment: FeedListFragment,
    ) : Observer<Boolean> {
    override fun onChanged(refresh: Boolean) {
        // Values received while the fragment is not resumed are ignored, as are false values;
        // neither one is kept for later.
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
