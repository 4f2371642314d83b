/*
 * Turns each loading state into a choice of which of three views in the fragment's layout is
 * shown: the network error view, the empty view or the Epoxy list. NORMAL and EMPTY each show one
 * of them and hide the other two. ERROR shows the error view only when no response has been
 * stored. Otherwise it leaves the list as it is and shows a short toast.
 */
package app.tagsearch.brand.click

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 处理列表数据加载状态。
 * @param fragment 总览页面
 */
class FeedStateObserver(private val fragment: TagSearchResultAllFragment) : Observer<FeedListState> {
    /**
     * 根据加载状态切换错误页、空页面和列表的显示。
     * @param feedListState 加载数据状态
     */
    override fun onChanged(feedListState: FeedListState?) {
        // A null state does nothing. Any state other than the three handled falls into the empty
        // else branch and changes no visibility.
        feedListState?.let {
            when (it) {
                FeedListState.NORMAL -> {
                    // requireView() throws when the fragment has no view, so states must only
                    // arrive while the view exists.
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.allLayout).visibility = View.VISIBLE
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.allLayout).visibility = View.GONE
                }
                FeedListState.ERROR -> {
                    // A failed load never changes allData. After a success, a later failure keeps
                    // the old results on screen and only shows a toast. A failure before any
                    // success replaces the list with the error view.
                    if (fragment.viewModel.allData.value == null) {
                        fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                        fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.allLayout).visibility = View.GONE
                        fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    } else {
                        // activity is null once the fragment is detached, and then no toast is
                        // shown.
                        fragment.activity?.let { context ->
                            Toast.makeText(
                                context,
                                2131823051,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
