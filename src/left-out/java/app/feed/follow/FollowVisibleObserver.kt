/*
 * Whenever visibility becomes true, clears the feed list and selected feed, then requests the
 * first page; false does nothing.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment

internal class FollowVisibleObserver(
    private val fragment: FollowFragment,
) : Observer<Boolean?> {
    public override fun onChanged(isVisible: Boolean?) {
        if (isVisible!!) {
            fragment.viewModel.feedList.value = null
            FollowFragment.listViewModelOf(fragment).selectedFeedIdLiveData.value = null
            fragment.viewModel.requestFeeds(0)
        }
    }
}
