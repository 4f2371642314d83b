/*
 * Scrolls the main list to the feed whose itemId equals the target, looking it up in the view
 * model's current feed list.
 */
package app.feed.action

import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToItemTask(val host: ScrollToTargetObserver<*>, val target: String?): Runnable {
    override fun run() {
        host.fragment.viewModel.feedList.value?.let { list ->
            val index = list.indexOfFirst { it.itemId == target}
            // With no list or no match, the scroll position stays unchanged.
            if (index < 0) return@let
            // The list position used is the index plus one; index 4 scrolls to 5. Linear managers
            // pin that row to the top with offset 0, and other managers only bring it into view.
            if (host.fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager is LinearLayoutManager) {
                (host.fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index + 1, 0)
            } else {
                host.fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList)?.scrollToPosition(index + 1)
            }
        }
    }
}
