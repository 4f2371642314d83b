/*
 * Posts a scroll-to-item task to the main list for each observed target, so the lookup runs on a
 * later pass of the UI thread.
 */
package app.feed.action

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class ScrollToTargetObserver<T>(val fragment: FeedListFragment): Observer<String> {
    override fun onChanged(target: String?) {
        // Without a view, nothing is posted.
        val recyclerView = fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList)
        recyclerView?.post(ScrollToItemTask(this, target))
    }
}
