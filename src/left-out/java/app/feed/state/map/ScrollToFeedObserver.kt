/*
 * Turns each feed id into a scroll task posted to the main list. The scroll then runs after work
 * already queued on that view.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class ScrollToFeedObserver<T>(
    val fragment: SearchResultWorkFragment,
) : Observer<String> {
    override fun onChanged(feedId: String?) {
        // Nothing is posted when the fragment has no view; a null id is still passed on.
        fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)?.let {
            it.post(
                ScrollToItemTask(
                    this,
                    feedId
                )
            )

        }

    }
}
