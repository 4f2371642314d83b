/*
 * Switches the hashtag list screen between the list, the empty view and the network error view,
 * following each FeedListState from the view model. NORMAL shows only the list and EMPTY only the
 * empty view. ERROR shows the error view only when no hashtags are loaded. When items are already
 * loaded, ERROR shows a toast and leaves the views as they are. Null and any other state change
 * nothing.
 */
package app.hashtag.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.hashtag.HashTagListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * 状态观察者
 */
class HashTagStateObserver(private val activity: HashTagListActivity) : Observer<FeedListState> {
    override fun onChanged(state: FeedListState?) {
        state?.let {state->
            when(state){
                // NORMAL and EMPTY each set all three views, so the result does not depend on the
                // previous state.
                FeedListState.NORMAL->{
                    activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    activity.findViewById<EpoxyRecyclerView>(ViewIds.groupRecycleView).visibility = View.VISIBLE
                    activity.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                }
                FeedListState.EMPTY ->{
                    activity.findViewById<EpoxyRecyclerView>(ViewIds.groupRecycleView).visibility = View.GONE
                    activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    activity.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
                }
                FeedListState.ERROR ->if (activity.viewModel.hashTags.value.isNullOrEmpty()) {
                    activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                    activity.findViewById<EpoxyRecyclerView>(ViewIds.groupRecycleView).visibility = View.GONE
                    activity.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                } else {
                    // The int is passed as a string resource id, the same one HashTagToastObserver
                    // shows.
                    Toast.makeText(activity, 2131823051, Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
    }
}
