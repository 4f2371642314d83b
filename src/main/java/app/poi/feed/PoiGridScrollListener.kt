/*
 * Loads more feeds for the three-column grid when scrolling stops near the end of the data. It
 * does nothing while loadingUpLiveData is true, and it requests page type 2 only while hasMoreTags
 * is true.
 */
package app.poi.feed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PoiGridScrollListener(private val feedObserver:PoiFeedTypeObserver): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // The cast throws unless the list uses a GridLayoutManager, so this listener belongs only
        // with type 3.
        val layoutManager = rv.layoutManager as GridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val viewModel = feedObserver.fragment.viewModel
            if (viewModel.loadingUpLiveData.value == true) {
                return
            }

            val currentDataSize = viewModel.feedList.value?.size
            if (newState == RecyclerView.SCROLL_STATE_IDLE && currentDataSize != null) {
                var capacity = 0

                viewModel.let {
                    capacity = if (it.hasMoreTags.value == true) it.listType else 0
                }
                // The threshold sits half of listType back from the end. With 30 items and
                // listType 12, it fires once the last visible position passes 24. With no more
                // data, capacity is 0. Reaching the adapter's last item also fires.
                if (layoutManager.findLastVisibleItemPosition() > currentDataSize - capacity / 2 ||
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                ) {
                    if (viewModel.hasMoreTags.value == true) {
                        viewModel.requestFeeds(2)
                    }
                }
            }
        }
    }
}
