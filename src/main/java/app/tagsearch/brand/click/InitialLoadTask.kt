/*
 * Starts the first page load. While a refresh or load-more is still running, it calls
 * resetDebounceTimer and returns instead, so the load is tried again rather than dropped by the
 * busy check in loadPage.
 */
package app.tagsearch.brand.click

import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 加载总览数据的任务。
 * @param fragment 搜索页面
 */
class InitialLoadTask(private val fragment: TagSearchResultAllFragment) : Runnable {
    /**
     * 没有请求在进行时加载数据，否则重新等待 debounce。
     */
    override fun run() {
        if (fragment.viewModel.refreshing.value == true ||
            fragment.viewModel.loadingMore.value == true
        ) {
            fragment.resetDebounceTimer()
            return
        }
        fragment.viewModel.loadPage(0)
    }
}
