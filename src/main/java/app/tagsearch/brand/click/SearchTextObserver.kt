/*
 * On every change of the search text, it restarts the fragment's debounce timer. It also sets
 * searchTextEmpty in the common view model, which counts both null and empty text as empty.
 */
package app.tagsearch.brand.click

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 搜索内容监听。
 * @param fragment 搜索页面
 */
class SearchTextObserver(
    private val fragment: TagSearchResultAllFragment
) : Observer<String?> {
    /**
     * 搜索内容变化时重新等待 debounce，并记录内容是否为空。
     * @param it 搜索字符串
     */
    override fun onChanged(it: String?) {
        fragment.resetDebounceTimer()
        fragment.commonViewModel.searchTextEmpty.value = it.isNullOrEmpty()
    }
}
