/*
 * Rebuilds the pager first and then the tab layout whenever the tabs list changes, including to
 * null; the list itself is never read.
 */
package app.tagsearch

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** Tab 列表更新后刷新 Pager 与 Tab */
class ResultTabsObserver(private val fragment: TagSearchResultFragment) : Observer<List<MainContainerTab>?> {
    override fun onChanged(value: List<MainContainerTab>?) {
        fragment.initViewPager()
        fragment.initTabLayout()
    }
}
