/*
 * When a three-span grid comes to rest near the end of the loaded feed list, it requests more
 * feeds and preloads each returned feed's first cover image with Glide.
 */
package app.feed.action

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class GridPreloadScrollListener(val host: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lm = recyclerView.layoutManager as GridLayoutManager
        val lastItemIndex: Int
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // While loadingUpLiveData is true, idle events start no request.
            if (host.fragment.viewModel.loadingUpLiveData.value == true) return
            // The margin is listType when more is available, else 0. For example, with listType 20
            // and 50 feeds loaded, the last visible position must pass 50 - 10 = 40.
            val lastRequestCount =
                if (host.fragment.viewModel.hasMoreTags.value == true) host.fragment.viewModel.listType else 0
            lastItemIndex = lm.findLastVisibleItemPosition()
            // Reaching the last item fully visible also triggers a load; either way hasMoreTags
            // must be true.
            if (host.fragment.viewModel.feedList.value != null && (lastItemIndex > host.fragment.viewModel.feedList.value!!.size - lastRequestCount / 2 || lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) && host.fragment.viewModel.hasMoreTags.value == true) {
                host.fragment.viewModel.requestFeeds(2) { list ->
                    for (feed in list) {
                        // Feeds without covers are skipped, so cover[0] is never read on an empty
                        // list.
                        if (feed.cover.size != 0) {
                            Glide.with(host.fragment).load(feed.cover[0].url).preload()
                        }
                    }
                }
            }
        }
    }
}
