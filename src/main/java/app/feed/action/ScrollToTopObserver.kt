/*
 * Smoothly scrolls the main list back to its first item every time a value arrives, whatever that
 * value is. Values that arrive while the fragment is not resumed are dropped.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class ScrollToTopObserver<T>(
    val fragment: FeedListFragment,
    ) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if(fragment.isResumed) {
            (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView).smoothScrollToPosition(0)
        }
    }
}
