/*
 * Skips the first emission by arming the refresh-pending flag; after that, each emission of false
 * asks the fragment to load if needed.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment

internal class FollowStateObserver(
    private val fragment: FollowFragment,
) : Observer<Boolean?> {
    override fun onChanged(isFollowing: Boolean?) {
        if (FollowFragment.isRefreshPending(fragment)) {
            if (!isFollowing!!) {
                FollowFragment.loadIfNeededOf(fragment)
            }
        } else {
            FollowFragment.setRefreshPending(fragment, true)
        }
    }
}
