/*
 * Switches the member list screen between its Epoxy list, empty view and network-error view
 * according to the list state. NORMAL shows only the list, and EMPTY shows only the empty image.
 * ERROR shows only the error view when no fans are loaded; otherwise it leaves the views as they
 * are and shows a short toast. A null state or any other value changes nothing. The views are
 * looked up on the activity on every change.
 */
package app.hashtag.ui

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class MemberListStateObserver(
    private val activity: HashTagMemberListActivity,
) : Observer<FeedListState> {
    override fun onChanged(listState: FeedListState?) {
        listState?.let { listStateChange ->
            when (listStateChange) {
                FeedListState.NORMAL -> {
                    activity.findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    activity.findViewById<EpoxyRecyclerView>(R.id.memberRecycleView).isVisible =
                        true
                    activity.findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                }
                FeedListState.EMPTY -> {
                    // Unlike the hashtag feed observer, this hides the list so that only the empty
                    // image remains.
                    activity.findViewById<EpoxyRecyclerView>(R.id.memberRecycleView).isVisible =
                        false
                    activity.findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    activity.findViewById<EmptyView>(R.id.emptyImage).isVisible = true
                }
                FeedListState.ERROR -> {
                    // A null fanList and an empty one both count as nothing loaded, so the error
                    // view replaces the whole screen.
                    if (activity.viewModel.fanList.value.isNullOrEmpty()) {
                        activity.findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible =
                            true
                        activity.findViewById<EpoxyRecyclerView>(R.id.memberRecycleView).isVisible =
                            false
                        activity.findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                    } else {
                        // string resource id of the error message
                        Toast.makeText(
                            activity,
                            2131823051,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                else -> Unit
            }
        }
    }
}
