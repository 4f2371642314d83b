/*
 * Ignores the emitted value and calls loadPage(1) on the tab view model for every change.
 */
package app.tagsearch

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** 刷新触发时，通知重新加载 */
class ResultReloadObserver(private val fragment: TagSearchResultFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.tabViewModel.loadPage(1)
    }
}
