/*
 * Passes each non-null list state to the fragment, which applies it using the controller and the
 * host activity.
 */
package app.feed.action

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class FeedStateObserver<T>(val activity: FragmentActivity, val fragment: FeedListFragment, val controller: FeedListController): Observer<FeedListState> {
    override fun onChanged(state: FeedListState?) {
        // A null state is dropped, so the last applied state stays on screen.
        state?.let {
            fragment.applyListState(it, controller, activity)
        }
    }
}
