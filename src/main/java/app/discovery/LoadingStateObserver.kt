/*
 * Hides the feed's loading placeholder and shows the refresh layout once loading reports true
 * while the placeholder is still visible.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.discovery.LongVideoFeedFragment

class LoadingStateObserver(private val feedFragment: LongVideoFeedFragment) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        // False is ignored, and after the first true the placeholder is gone, so later true values
        // change nothing; the cancel animation plays only in that one case.
        if (loading) {
            val loadingViewFeed = feedFragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFeed)
            if (loadingViewFeed.visibility == View.VISIBLE) {
                val loadingAnimViewFeed = feedFragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimViewFeed)
                loadingAnimViewFeed.playCancelAnimation(false)
                feedFragment.requireView().findViewById<LinearLayout>(ViewIds.loadingViewFeed).visibility = View.GONE
                feedFragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).visibility = View.VISIBLE
            }
        }
    }
}
