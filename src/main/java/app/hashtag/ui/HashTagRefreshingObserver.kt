/*
 * Mirrors each emitted refreshing flag onto the SwipeRefreshLayout's spinner.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class HashTagRefreshingObserver(activity: HashTagMemberListActivity) : Observer<Boolean?> {
    val activity: HashTagMemberListActivity
    override fun onChanged(aBoolean: Boolean?) {
        // A null flag is not accepted: the !! throws before the spinner is touched.
        activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing =
            aBoolean!!
    }

    init {
        this.activity = activity
    }
}
