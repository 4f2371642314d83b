/*
 * Requests the next page of feeds when the three-column grid stops scrolling near its end. On
 * idle, unless loading is in progress, it checks whether the last visible position is past the
 * list size minus half of listType (counted only while more tags remain), or whether the last item
 * is fully shown. It calls requestFeeds(2) only if hasMoreTags is true.
 */
package app.hashtag.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLoadMoreListener(
    private val owner: FeedTypeObserver,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (owner.fragment.viewModel.loadingUpLiveData.value ==
                true
            ) {
                return
            }
            // offset / 2 is integer division: with 20 items and listType 5 the threshold is 20 - 2
            // = 18, so a last visible position of 19 triggers a load.
            val offset = if (owner.fragment.viewModel.hasMoreTags.value ==
                    true
                ) {
                    owner.fragment.viewModel.listType
                } else {
                    0
                }
            // Nothing is requested while feedList holds no value.
            owner.fragment.viewModel.feedList.value?.let { data ->
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                val lastItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                val isLoad =
                    (lastVisibleItemPosition > data.size - offset / 2) ||
                        lastItemPosition == layoutManager.itemCount - 1
                if (isLoad && owner.fragment.viewModel.hasMoreTags.value == true) {
                    owner.fragment.viewModel.requestFeeds(2)
                }
            }
        }
    }
}
