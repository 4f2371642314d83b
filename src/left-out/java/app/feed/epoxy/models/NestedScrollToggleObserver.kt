/*
 * Turns nested scrolling of feedBaseNestedScroll on or off from a Boolean. The fragment's
 * pendingRefresh flag records the disabled state, so only real changes act. False disables
 * scrolling and sets the flag, while true re-enables it and clears the flag. A null value is
 * treated like false.
 */
package app.feed.epoxy.models

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

/**
 * 根据状态切换NestedScrollView的嵌套滑动
 */
class NestedScrollToggleObserver(private val fragment: ProfileFeedBaseFragment, private val controller: FeedListController) : Observer<Boolean> {
    override fun onChanged(allowScroll: Boolean?) {
        if (allowScroll == true) {
            // Because of the flag check, repeated identical values are no-ops.
            if (fragment.isPendingRefresh()) {
                fragment.pendingRefresh =  false
                fragment.requireView().findViewById<NestedScrollView>(R.id.feedBaseNestedScroll).isNestedScrollingEnabled = true
            }

        } else {
            if (!fragment.isPendingRefresh()) {
                fragment.pendingRefresh =  true
                fragment.requireView().findViewById<NestedScrollView>(R.id.feedBaseNestedScroll).isNestedScrollingEnabled = false
            }

        }
    }
}
