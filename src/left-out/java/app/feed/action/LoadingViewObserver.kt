/*
 * Switches the feed between its list and a full-width skeleton placeholder, driven by each Boolean
 * value the observer receives. A true value hides the refresh layout, shows and sizes the loading
 * view, and starts its Lottie skeleton animation. A false value undoes this by cancelling the
 * animation, hiding the loading view and showing the refresh layout again.
 */
package app.feed.action

import android.view.Display
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class LoadingViewObserver<T>(
    val fragment: FeedListFragment,
    ) : Observer<T> {
    override fun onChanged(refresh: T) {
        (refresh as Boolean).apply {
            if (this) {
                (fragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).visibility = View.GONE
                (fragment.`_$_findCachedViewById`(ViewIds.loadingViewFeed) as LinearLayout).visibility = View.VISIBLE
                val display = (fragment.activity?.windowManager?.defaultDisplay ?: 0) as Display
                // Height is the width times 1807, then integer-divided by 750, so a
                // 1080-pixel-wide display gives 1951560 / 750 = 2602 pixels; multiplying first
                // keeps the fraction from being lost early.
                val screenWidth = display.width
                // skeleton keeps a 750:1807 aspect ratio at full screen width
                val loadingHeight = screenWidth * 1807/750
                (fragment.`_$_findCachedViewById`(ViewIds.loadingViewFeed) as LinearLayout).layoutParams = FrameLayout.LayoutParams(screenWidth, loadingHeight)
                (fragment.`_$_findCachedViewById`(ViewIds.loadingAnimViewFeed) as FeedActionLottieImage).startRes = "shuanglie_skeleton.json"
                (fragment.`_$_findCachedViewById`(ViewIds.loadingAnimViewFeed) as FeedActionLottieImage).playStartAnimation(true, true)
            } else {
                // The loading state is undone only if it is actually showing, so a false value
                // that arrives before any true one leaves the animation and the refresh layout
                // untouched.
                if ((fragment.`_$_findCachedViewById`(ViewIds.loadingViewFeed) as LinearLayout).visibility == View.VISIBLE) {
                    (fragment.`_$_findCachedViewById`(ViewIds.loadingAnimViewFeed) as FeedActionLottieImage).playCancelAnimation(false)
                    (fragment.`_$_findCachedViewById`(ViewIds.loadingViewFeed) as LinearLayout).visibility = View.GONE
                    (fragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).visibility = View.VISIBLE
                }
            }
        }
    }
}
