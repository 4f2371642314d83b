/*
 * Loads more feeds for the single-column list when scrolling stops near the end. Unlike the grid
 * listeners, it also needs the list state to be NORMAL and not loading. Scrolling after an error
 * or an empty result therefore does not fetch again.
 */
package app.poi.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class PoiLinearScrollListener(private val feedObserver: PoiFeedTypeObserver, private val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val viewModel = feedObserver.fragment.viewModel

        if(newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.loadingUpLiveData.value != true &&  viewModel.listStateLiveData.value == FeedListState.NORMAL)
        {
            val currentDataSize = viewModel.feedList.value?.size
            currentDataSize?.let{ dataSize ->
                var capacity = 0
                // capacity is listType while more data exists, else 0. With 20 items and listType
                // 10, it fires past position 15. The last-item check also needs a completely
                // visible position above 0, because && binds tighter than ||.
                viewModel.let {
                    capacity = if(it.hasMoreTags.value == true) it.listType else 0
                }
                //滑动到接近列表末尾时查询新的列表数据
                if(layoutManager.findLastVisibleItemPosition() > dataSize - capacity / 2 || layoutManager.findLastCompletelyVisibleItemPosition() > 0 &&
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
                {
                    // Even when the position test passes, page type 2 is requested only while
                    // hasMoreTags is true.
                    if(viewModel.hasMoreTags.value ==  true){
                        (viewModel) .requestFeeds(2)
                    }
                }
            }
        }

    }

}
