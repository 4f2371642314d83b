/*
 * Switches the hash-tag fragment's screen between the list, error and empty views according to the
 * posted FeedListState. Every branch looks its views up again through requireView, which throws if
 * the fragment has no view. Only the NORMAL branch touches the loading view and the refresh
 * layout. It hides the loading view and shows the refresh layout only while loading is still
 * visible, so the first NORMAL state ends the loading screen and later ones leave both alone.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.discovery.DiscoveryHashTagFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class FeedListStateObserver<T>(val fragment: DiscoveryHashTagFragment) : Observer<T> {
    override fun onChanged(state: T) {
        // A null state is ignored, and a value that is not a FeedListState throws
        // ClassCastException at this cast.
        if (state as FeedListState? != null) {
            when (state) {
                FeedListState.NORMAL -> {
                    if (fragment.requireView().findViewById<LinearLayout>(R.id.loadingView).visibility == View.VISIBLE) {
                        fragment.requireView().findViewById<FeedActionLottieImage>(R.id.loadingAnimView).playCancelAnimation(false)
                        fragment.requireView().findViewById<LinearLayout>(R.id.loadingView).visibility = View.GONE
                        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    }
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).visibility = View.VISIBLE
                }
                // ERROR and EMPTY leave the loading view as it is, and any other state falls to
                // the empty else and changes nothing.
                FeedListState.ERROR -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).visibility = View.GONE
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.discoveryList).visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }
}
