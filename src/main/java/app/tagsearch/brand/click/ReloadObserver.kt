package app.tagsearch.brand.click

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 页面重新加载事件监听。
 * @param fragment 总览页面
 */
class ReloadObserver(
    private val fragment: TagSearchResultAllFragment
) : Observer<Any?> {
    /***
     * 监听到页面重新加载事件后刷新数据。
     * @param it 事件发生的数据
     */
    override fun onChanged(it: Any?) {
        // Type 1 means refresh. The payload is ignored, so any emitted value reloads.
        fragment.viewModel.loadPage(1)
    }
}
