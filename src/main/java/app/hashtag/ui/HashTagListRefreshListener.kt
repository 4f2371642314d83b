/*
 * Reloads the hashtag list from the view model when the user pulls to refresh.
 */
package app.hashtag.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * 话题列表刷新监听器
 */
class HashTagListRefreshListener(private val activity: HashTagListActivity) : SwipeRefreshLayout.OnRefreshListener {
    
    override fun onRefresh() {
        // Refresh passes 1, while the scroll listener passes 2 when loading more.
        activity.viewModel.requestHashTagList(1, activity.currentUserId)
    }
}
