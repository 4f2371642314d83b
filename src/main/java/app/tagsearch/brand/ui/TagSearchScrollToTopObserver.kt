/*
 * Scrolls the fragment's list back to its first item on every emission, whatever the value;
 * nothing happens when the fragment has no view.
 */
package app.tagsearch.brand.ui

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchScrollToTopObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
            ?.scrollToPosition(0)
    }

}
