/*
 * Rebinds the adapter to the view model's feed list whenever the observed list changes, ignoring
 * the passed value, and shows the next button only when the current feed has itemMedia 1.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.detail.NextLayout
import com.zensarel.hlg.ui.detail.DetailActivity
import com.zensarel.hlg.ui.detail.DetailFragment

class FeedListObserver3<T>(
    private val fragment: DetailFragment,
    private val adapter: FeedDetailAdapter
) : Observer<List<Feed>?> {
    override fun onChanged(value: List<Feed>?) {

        // An empty list finishes a DetailActivity host, but the adapter is still updated below.
        if (fragment.activityViewModel.feedList.size == 0) {
            if (fragment.requireActivity() is DetailActivity) {
                fragment.requireActivity().finish()
            }

        }
        adapter.setList(fragment.activityViewModel.feedList)

        if (fragment.activityViewModel.currentFeed?.itemMedia == 1) {
            fragment.requireView().findViewById<NextLayout>(R.id.nextLayout).setShowNextButton(true)
        } else {
            fragment.requireView().findViewById<NextLayout>(R.id.nextLayout).setShowNextButton(false)
        }
    }
}
