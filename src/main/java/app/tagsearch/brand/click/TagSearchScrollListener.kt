/*
 * Drives paging and the scroll-up flag from list scroll events. When scrolling settles at the
 * bottom, it asks for the next page. After every state change, it reports whether the list can
 * still scroll up.
 */
package app.tagsearch.brand.click

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 将列表滚动事件交给总览页面和公用 ViewModel 处理。
 * @param fragment 总览页面
 * @param controller 控制器
 */
class TagSearchScrollListener(
    private val fragment: TagSearchResultAllFragment,
    private val controller: TagSearchResultAllController
) : RecyclerView.OnScrollListener() {
    /**
     * 列表滚动停止则交给 ViewModel 处理分页。
     * @param recyclerView List
     * @param newState 滚动事件
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // canScrollVertically(1) is false only when no content lies below. Paging therefore needs
        // both the idle state and the list at its end, and canLoadMore must also be true.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragment.viewModel.canLoadMore.value == true) {
                fragment.viewModel.loadPage(2)
            }
        }
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        super.onScrollStateChanged(recyclerView, newState)
    }
}
