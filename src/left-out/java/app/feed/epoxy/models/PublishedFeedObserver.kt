/*
 * Uses the first published feed list to set the shared hasPublished flag and pick a starting tab.
 * It posts a runnable to the main list, so the index changes on a later message loop pass.
 */
package app.feed.epoxy.models

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.profile.PublishedFragment

class PublishedFeedObserver(val fragment: PublishedFragment) : Observer<List<Feed>> {

    override fun onChanged(data: List<Feed>?) {
        fragment.sharedViewModel.hasPublished.setValue(!data.isNullOrEmpty())
        // On the home profile, tab 0 is always chosen; otherwise tab 0 is chosen when something is
        // published and tab 1 when nothing is.
        if (fragment.isHomeProfile) {
            // If the view or list is missing, no tab is chosen, but the observer still removes
            // itself below.
            if (fragment.view?.findViewById<ViewGroup>(ViewIds.mainList) != null) {
                fragment.requireView().findViewById<ViewGroup>(ViewIds.mainList).post(ClearPublishedTabRunnable(this))
            }
        } else {
            // This reads the flag just set from this list; for example, a null or empty list gives
            // false and posts the tab 1 runnable.
            if (fragment.sharedViewModel.hasPublished.value == true) {
                if (fragment.view?.findViewById<ViewGroup>(ViewIds.mainList) != null) {
                    fragment.requireView().findViewById<ViewGroup>(ViewIds.mainList).post(ClearPublishedTabRunnableFallback(this))
                }
            } else {
                if (fragment.view?.findViewById<ViewGroup>(ViewIds.mainList) != null) {
                    fragment.requireView().findViewById<ViewGroup>(ViewIds.mainList).post(SelectPublishedTabRunnable(this))
                }
            }
        }
        // Only the first result decides the initial tab.
        fragment.viewModel.feedList.removeObserver(this)
    }
}
