/*
 * Scrolls the main list to the feed whose itemId matches the target, but only while the route is
 * the all-results search route. It collapses the app bar first when the match is not the first
 * item.
 */
package app.search.all.ui

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class ScrollToItemTask(private val owner: ScrollToItemObserver, private val targetId: String?) :
    Runnable {
    override fun run() {
        // Any other route value, null included, skips the scroll entirely.
        if (SearchResultAllFragment.searchViewModel(owner.fragment).routeLiveData.value == "/app/search/result/all") {
            val list = SearchResultAllFragment.feedViewModel(owner.fragment).feedList.value
            if (list != null) {
                var index = -1
                // The search stops at the first match, so a duplicate id resolves to its earliest
                // position.
                for (i in list.indices) {
                    if (list[i].itemId == targetId) {
                        index = i
                        break
                    }
                }
                // A match at index 0 leaves the app bar as it is; any later match collapses it
                // with animation.
                if (index > 0) {
                    owner.fragment.requireView().findViewById<AppBarLayout>(ViewIds.searchContainer)
                        .setExpanded(false, true)
                }
                // A missing target leaves the list where it is; a target found at i scrolls to
                // i + 1.
                if (index < 0) return
                owner.fragment.view?.findViewById<EpoxyRecyclerView>(ViewIds.mainList)
                    ?.scrollToPosition(index + 1)
            }
        }
    }
}
