/*
 * Mirrors each refreshing value onto the SwipeRefreshLayout spinner; requireView throws if the
 * fragment has no view at that moment.
 */
package app.tagsearch

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** 搜索结果页：刷新状态变更 */
class ResultRefreshingObserver(private val fragment: TagSearchResultFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.requireView()
            .findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = value
    }
}
