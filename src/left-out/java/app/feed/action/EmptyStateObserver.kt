/*
 * Shows the fragment's empty view with the observed message and an action that opens the explore
 * route through the activity view model.
 */
package app.feed.action

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class EmptyStateObserver<T>(val fragment: FeedListFragment, val controller: FeedListController): Observer<String> {
    override fun onChanged(msg: String?) {
        // Acts only for a non-null, non-empty message while the fragment's loading flag is set;
        // otherwise the view is left as it is.
        if (msg != null && msg.isNotEmpty() && fragment.isLoadingFlag) {
            val emptyView = fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage)
            emptyView.showEmpty(msg, 2131823021) {
                fragment.activityViewModel.openScheme("/app/main/content/explore")
            }
        }
    }
}
