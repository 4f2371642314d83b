/*
 * Requests combined search results again with the current search text whenever the observed value
 * changes.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

/**
 * 发生变化时用当前搜索文本请求综合搜索结果
 */
class SearchTextObserver(private val fragment: SearchResultAllFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // The observed value is ignored. A null search text is sent as an empty string.
        fragment.searchAllViewModel.requestAllResp(fragment.viewModel.currentSearchText.value ?: "")
    }
}
