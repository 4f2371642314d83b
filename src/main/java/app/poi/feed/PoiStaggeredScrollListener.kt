/*
 * Handles the two-column staggered list. When scrolling stops it recalculates span assignment,
 * then loads more feeds if the end is near. Span invalidation runs even while loading, because the
 * loadingUpLiveData return comes after it.
 */
package app.poi.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PoiStaggeredScrollListener(private val feedObserver: PoiFeedTypeObserver): RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        //列表停止滚动时重新分配瀑布流的span
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager

        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // Gap handling is off in PoiFeedTypeObserver, so spans are recomputed here to close
            // gaps left between columns.
            layoutManager.invalidateSpanAssignments()
        }
        val viewModel = feedObserver.fragment.viewModel
        if(viewModel.loadingUpLiveData.value == true){
            return
        }

        val currentDataSize = viewModel.feedList.value?.size
        if(newState == RecyclerView.SCROLL_STATE_IDLE && currentDataSize != null){
            //滑到接近列表末尾时拉取新的feeds

            var capacity = 0

            viewModel.let {
                capacity = if(it.hasMoreTags.value == true) it.listType else 0
            }
            // Only the first column's positions are checked. With 40 items and listType 20, it
            // fires past position 30, or when that column's last completely visible item is the
            // adapter's last.
            if( layoutManager.findLastVisibleItemPositions(null)[0]
                > currentDataSize - capacity / 2 ||
                (layoutManager.findLastCompletelyVisibleItemPositions(null)[0]
                        == (layoutManager.itemCount - 1)))

            {
                if(viewModel.hasMoreTags.value == true){
                    viewModel.requestFeeds(2)
                }
            }
        }
    }
}
