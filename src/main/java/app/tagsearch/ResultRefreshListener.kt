/*
 * Turns a pull-to-refresh gesture into a reload request by setting the fragment view model's
 * reloadTrigger to true.
 */
package app.tagsearch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** 下拉刷新监听：触发刷新事件 */
class ResultRefreshListener(private val fragment: TagSearchResultFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.reloadTrigger.value = true
    }
}
