/*
 * Resets the follow tab's refresh when the fragment has been visited before or the refresh came
 * from a long link.
 */
package app.feed.follow

import androidx.lifecycle.Observer
import app.follow.model.FollowRefresh
import com.zensarel.hlg.ui.main.content.feed.follow.FollowFragment

internal class FollowRefreshObserver(
    private val fragment: FollowFragment,
) : Observer<FollowRefresh?> {
    public override fun onChanged(refresh: FollowRefresh?) {
        // The refresh value is only read when the visit count is zero.
        if (FollowFragment.visitCountOf(fragment) > 0 || refresh!!.fromLongLink) {
            fragment.resetRefresh()
        }
    }
}
