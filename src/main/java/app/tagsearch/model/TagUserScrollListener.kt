/*
 * Loads the next page when the list comes to rest at its bottom and the view model reports more
 * data. On every scroll state change, it also reports whether the list can still scroll up.
 */
package app.tagsearch.model

import androidx.recyclerview.widget.RecyclerView

import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class TagUserScrollListener(private val fragment: TagSearchResultUserFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 判断 RecyclerView 是否滚动到底部
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // RecyclerView 滚动到了底部，还有更多数据时加载下一页
            if (fragment.viewModel.hasMore.value == true) {
                fragment.viewModel.loadData(2)
            }
        }
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        super.onScrollStateChanged(recyclerView, newState)
    }

}
