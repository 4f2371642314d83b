/*
 * Reacts to login changes on the follow tab: each change clears the feed list, then either reloads
 * from the first page or shows the empty state.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import app.common.FeedbackState
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment

internal class FollowLoginObserver(
    private val fragment: FollowFragment,
) : Observer<LoginInfo?> {
    override fun onChanged(loginInfo: LoginInfo?) {
        fragment.viewModel.feedList.value = null
        if (loginInfo != null && loginInfo.isLogined) {
            // While feedback is active, the cleared list is left unloaded; a null flag value
            // throws.
            if (!FeedbackState.activeLiveData.value!!) {
                FollowFragment.listViewModelOf(fragment).selectedFeedIdLiveData.value = null
                fragment.viewModel.requestFeeds(0)
            }
        } else {
            fragment.viewModel.listStateLiveData.value = FeedListState.EMPTY
            FollowFragment.listViewModelOf(fragment).selectedFeedIdLiveData.value = null
        }
    }
}
