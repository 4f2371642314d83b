/*
 * Scroll listener that asks the view model for another load and keeps the shared can-scroll-up
 * flag current after every scroll state change.
 */
package app.tagsearch.location

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

/**
 * RecyclerView滚动监听器
 * 处理滚动状态和是否可向上滚动的状态更新
 */
class LoadMoreScrollListener(
    private val fragment: TagSearchResultLocationFragment
) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 加载更多
        if (!recyclerView.canScrollVertically(1) && 
            newState == RecyclerView.SCROLL_STATE_IDLE && 
            fragment.viewModel.endReached.value == true
        ) {
            // Runs only when the list cannot scroll further down, scrolling is idle and endReached
            // is exactly true; a null endReached does not trigger it.
            fragment.viewModel.load(2)
        }
        
        // 更新是否可向上滚动的状态
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        
        super.onScrollStateChanged(recyclerView, newState)
    }
}
