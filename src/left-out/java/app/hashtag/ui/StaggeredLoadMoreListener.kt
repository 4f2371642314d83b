/*
 * Requests the next page of feeds when the two-column staggered grid stops scrolling near its end.
 * On each idle event the layout manager first redoes its span assignments. The listener then
 * applies the same loading guard, offset threshold and hasMoreTags check as the other load-more
 * listeners before calling requestFeeds(2).
 */
package app.hashtag.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredLoadMoreListener(
    private val owner: FeedTypeObserver,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This runs before the loading check, so every idle event clears the item-to-span
            // mapping and requests a new layout, even when no load follows.
            layoutManager.invalidateSpanAssignments()
            if (owner.fragment.viewModel.loadingUpLiveData.value ==
                true
            ) {
                return
            }
            val offset = if (owner.fragment.viewModel.hasMoreTags.value ==
                    true
                ) {
                    owner.fragment.viewModel.listType
                } else {
                    0
                }
            owner.fragment.viewModel.feedList.value?.let { data ->
                val find = layoutManager.findLastVisibleItemPositions(null)
                val lastVisibleItemPosition = find[0]
                val findLast = layoutManager.findLastCompletelyVisibleItemPositions(null)
                val lastItemPosition = findLast[0]
                val isLoad =
                    (lastVisibleItemPosition > data.size - offset / 2) || (
                        lastItemPosition ==
                            layoutManager.itemCount - 1
                    )
                if (isLoad && owner.fragment.viewModel.hasMoreTags.value ==
                    true
                ) {
                    owner.fragment.viewModel.requestFeeds(2)
                }
            }
        }
    }
}
