/*
 * Treats any value it receives as a request to scroll the main list smoothly to position zero. The
 * request is acted on only while the fragment is resumed and is otherwise discarded.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class ScrollToTopObserverCopy<T>(
    val fragment: FeedListFragment,
    ) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if(fragment.isResumed) {
            (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView).smoothScrollToPosition(0)
        }
    }
}
