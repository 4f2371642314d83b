/*
 * Scrolls the result list back to its first item whenever a value arrives, null included.
 */
package app.tagsearch.model

import androidx.lifecycle.Observer

import app.resources.ids.ViewIds

import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class ScrollToTopObserver<T>(private val fragment: TagSearchResultUserFragment) :Observer<String?> {

    override fun onChanged(t: String?) {
        // The safe calls make this a no-op when the fragment has no view or the list is missing.
        fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)?.scrollToPosition(
            0
        )
    }


}
