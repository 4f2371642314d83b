/*
 * Switches the search-result work screen between its list, empty view and network-error view as
 * the FeedListState changes. When an EMPTY state arrives on the work result page, it also logs a
 * no-result event. An ERROR while feeds are already shown keeps the list and shows a short toast
 * instead of swapping views.
 */
package app.feed.state.map

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

/**
 *  监听列表状态 包括列表为空,正常和失败的状态等
 */
class WorkStateObserver(private val activity: FragmentActivity, private val fragment: SearchResultWorkFragment, private val controller: FeedListController) :
    Observer<FeedListState> {
    /**
     * A null state is ignored. Any state other than NORMAL, EMPTY or ERROR also leaves the views
     * as they are.
     */
    override fun onChanged(state: FeedListState?) {
        state?.let {
            when (it) {
                FeedListState.NORMAL -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility = View.VISIBLE
                }
                // Hides the list and shows the empty view. The no-result event is reported only
                // when the tracked current page equals the work search result route.
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).visibility = View.GONE
                    if (fragment.trackViewModel.currentPage.value?.equals("/app/search/result/work") == true) {
                        // The event carries the tab name, the current query text and the search
                        // session id, so it can be matched to one search.
                        EventReporter.reportLogEvent("NO_RESULT_CLIENT","2129574",Bundle().apply {
                            putString("tab_name","work")
                            putString("query",fragment.searchViewModel.currentSearchText.value)
                            putString("search_session_id",fragment.trackViewModel.searchSessionId)
                        })
                    }
                }
                // In the ERROR state, the main list's visibility is left unchanged.
                FeedListState.ERROR -> {
                    // With no data loaded, the error view replaces the empty view. With feeds on
                    // screen, the user keeps them and only gets a toast.
                    if (fragment.viewModelOf().feedList.value.isNullOrEmpty())
                    {
                        fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                        fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                    } else {
                        Toast.makeText(activity, 2131823051, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
    }
}
