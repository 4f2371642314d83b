/*
 * Handles a swipe-to-refresh on the member list by asking the activity's view model for
 * requestMemberList type 1 with the current hashtag id.
 */
package app.hashtag.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class HashTagMemberRefreshListener(activity: HashTagMemberListActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    val activity: HashTagMemberListActivity
    override fun onRefresh() {
        activity.viewModel.requestMemberList(1, activity.hashtagId)
    }

    init {
        this.activity = activity
    }
}
