package app.hashtag.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * 刷新状态观察者
 */
class HashTagRefreshObserver(private val activity: HashTagListActivity) : Observer<Boolean> {
    override fun onChanged(refreshing: Boolean) {
        // Follows the LiveData value, so the spinner stops only when false arrives.
        activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = refreshing
    }
}
