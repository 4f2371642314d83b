/*
 * When a two-span staggered grid comes to rest near the end of the loaded feed list while more is
 * available, it requests more feeds and preloads each returned feed's first cover image with
 * Glide.
 */
package app.feed.action

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide

class StaggeredPreloadScrollListener(val host: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        val lm = rv.layoutManager as StaggeredGridLayoutManager
        val lastItemIndex: IntArray
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // While loadingUpLiveData is true, idle events start no request.
            if (host.fragment.viewModel.loadingUpLiveData.value == true) return
            val lastRequestCount =
                if (host.fragment.viewModel.hasMoreTags.value == true) host.fragment.viewModel.listType else 0
            // Passing null lets the manager return a new array with one entry per span; only the
            // first span's entry is checked.
            lastItemIndex = lm.findLastVisibleItemPositions(null)
            // For example, with listType 20 and 30 feeds loaded, span 0's last visible position
            // must pass 20, or span 0 must show the last item fully.
            if (host.fragment.viewModel.feedList.value != null
                && (lastItemIndex[0] > host.fragment.viewModel.feedList.value!!.size - lastRequestCount / 2 || lm.findLastCompletelyVisibleItemPositions(null)[0] == lm.itemCount - 1)
                && host.fragment.viewModel.hasMoreTags.value == true
            ) {
                host.fragment.viewModel.requestFeeds(2) { list ->
                    for (feed in list) {
                        if (feed.cover.isNotEmpty()) {
                            Glide.with(host.fragment).load(feed.cover[0].url).preload()
                        }
                    }
                }
            }
        }
    }
}
