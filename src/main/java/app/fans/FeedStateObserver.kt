/*
 * Switches the relation fragment between its list, empty and error views as the view model's list
 * state changes. Each branch finds views through requireView, so it must only run while the
 * fragment's view exists. A null state or any other state changes nothing.
 */
package app.fans

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class FeedStateObserver(private val fragment: RelationBaseFragment) : Observer<FeedListState?> {
    override fun onChanged(state: FeedListState?) {
        when (state) {
            FeedListState.NORMAL -> {
                // The loading animation is cancelled and hidden only while the loading container
                // is visible.
                if (fragment.requireView().findViewById<LinearLayout>(ViewIds.loadingView).isVisible){
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimView).apply { playCancelAnimation(false) }
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimView).apply {
                        visibility = View.GONE
                    }
                }
                fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).isVisible = false
                // The list is shown again after an earlier EMPTY or ERROR state hid it.
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.fansFollowsRecycleView).isVisible = true
                fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).isVisible = false
            }
            // With no fans, the empty placeholder takes the list's place.
            FeedListState.EMPTY -> {
                 fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.fansFollowsRecycleView).isVisible = false
                fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).isVisible = false
                fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).isVisible = true
            }
            FeedListState.ERROR -> {
                // A failed load shows the full error view only when no fans are loaded yet.
                // Otherwise the loaded fans stay on screen and a short toast reports the error.
                if (fragment.viewModel.fans.value.isNullOrEmpty()) {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).isVisible = true
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.fansFollowsRecycleView).isVisible = false
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).isVisible = false
                }else{
                    // The activity is null once the fragment is detached, and then no toast is
                    // shown.
                    fragment.activity?.let {
                        Toast.makeText(it, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()

                    }
                }
            }
            else -> Unit
        }
    }
}
