/*
 * Switches the user search result screen between its list, its empty view and its network error
 * view, following the emitted feed state. NORMAL shows the list. EMPTY shows the empty view and
 * may log a no-result event. ERROR shows either the error view or a toast, depending on whether
 * users are already loaded. A null value or any other state leaves the views as they are. Each
 * branch looks the views up again through requireView, so the fragment's view must exist.
 */
package app.search.user

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

class FeedStateObserver(val fragment: SearchResultUserFragment) :
    Observer<FeedListState> {
    override fun onChanged(value: FeedListState?) {
        if (value != null) {
            when (value) {
                FeedListState.NORMAL -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer)
                        .visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
                        .visibility = View.VISIBLE
                    fragment.requireView().findViewById<com.zensarel.hlg.ui.components.EmptyView>(ViewIds.emptyImage)
                        .visibility = View.GONE
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<com.zensarel.hlg.ui.components.EmptyView>(ViewIds.emptyImage)
                        .visibility = View.VISIBLE
                    // The no-result event is logged only while the result view model's current
                    // path is the user result route, so an empty list under any other path logs
                    // nothing.
                    if (fragment.resultViewModel.currentPath.value == "/app/search/result/user") {
                        EventReporter.instance.reportLogEvent(
                            "NO_RESULT_CLIENT", "2129574",
                            Bundle().run {
                                putString("tab_name", "user")
                                putString(
                                    "query",
                                    fragment.searchViewModel.query.value
                                )
                                putString("search_session_id", fragment.resultViewModel.searchSessionId)
                                this
                            }
                        )
                    }
                }
                FeedListState.ERROR -> {
                    // When no users are loaded (null or empty), the full error view replaces the
                    // list. Once some users are shown, a toast reports the failure and the
                    // existing list stays visible.
                    if (SearchResultUserFragment.getViewModelFor(fragment).users.value.isNullOrEmpty()) {
                        fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer)
                            .visibility = View.VISIBLE
                        fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView)
                            .visibility = View.GONE
                        fragment.requireView().findViewById<com.zensarel.hlg.ui.components.EmptyView>(ViewIds.emptyImage)
                            .visibility = View.GONE
                    } else {
                        // No toast appears if the fragment is no longer attached to an activity.
                        fragment.activity?.let {
                            Toast.makeText(it, R.string.hlg_network_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

}
