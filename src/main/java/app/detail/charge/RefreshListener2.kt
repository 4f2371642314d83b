/*
 * On pull-to-refresh, asks feedDataSource for feeds with argument 1; with no data source, nothing
 * is requested.
 */
package app.detail.charge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 下拉刷新时通过 feedDataSource 重新请求数据。
 */
class RefreshListener2(
    private val fragment: DetailFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.activityViewModel.feedDataSource?.requestFeeds(1)
    }
}
