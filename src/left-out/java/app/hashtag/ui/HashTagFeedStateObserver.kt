/*
 * Switches the fragment between its feed list, empty view and network-error view according to the
 * list state. NORMAL shows only the list, and EMPTY shows the empty image while leaving the list
 * visible. ERROR shows the error view only when no feed items are loaded; otherwise it keeps the
 * loaded items on screen and shows a short toast. A null value or any other state changes nothing.
 * Every view is looked up through requireView, so updates must arrive while the fragment's view
 * exists.
 */
package app.hashtag.ui

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class HashTagFeedStateObserver(
    private val activity: FragmentActivity,
    private val fragment: HashTagBaseFragment,
    private val controller: FeedListController,
) : Observer<FeedListState> {
    override fun onChanged(value: FeedListState?) {
        value?.let { listState ->
            when (listState) {
                FeedListState.NORMAL -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).isVisible = true
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = true
                    // Unlike the member list observer, this keeps the list visible alongside the
                    // empty image.
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).isVisible = true
                }
                FeedListState.ERROR -> {
                    // A null feedList and an empty one both count as nothing loaded.
                    if (fragment.viewModel.feedList.value.isNullOrEmpty()) {
                        // The list's visibility is not touched here, so it keeps whatever the
                        // previous state set.
                        fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = true
                        fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                    } else {
                        // string resource id of the error message
                        Toast.makeText(activity, 2131823051, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        }
    }
}
