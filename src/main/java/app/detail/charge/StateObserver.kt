/*
 * Switches the charge list screen between its list, empty and error layouts for each list state by
 * setting the visibility of views it finds by id on the activity. NORMAL shows the list and hides
 * the error and empty views. EMPTY shows only the empty image. ERROR shows the full error view
 * only when no authors are loaded; otherwise it shows a toast and leaves the list in place. A null
 * state or any other state changes nothing.
 */
package app.detail.charge

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.detail.ChargeListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class StateObserver(private val activity: ChargeListActivity) : Observer<FeedListState?> {
  override fun onChanged(state: FeedListState?) {
    if (state == null) return
    when (state!!) {
      FeedListState.NORMAL -> {
        val loadingViewNormal = activity.findViewById<LinearLayout>(ViewIds.loadingView)
        // The first NORMAL after loading cancels the loading animation, hides the loading view and
        // reveals the refresh layout; once the loading view is gone, later NORMAL states skip this
        // step.
        if (loadingViewNormal!!.visibility == View.VISIBLE) {
          val loadingAnimView = activity.findViewById<FeedActionLottieImage>(ViewIds.loadingAnimView)
          loadingAnimView!!.playCancelAnimation(false)
          loadingViewNormal.visibility = View.GONE
          val layoutRefresh = activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
          layoutRefresh!!.visibility = View.VISIBLE
        }
        val errorViewNormal = activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer)
        errorViewNormal!!.visibility = View.GONE
        val recyclerViewNormal = activity.findViewById<EpoxyRecyclerView>(ViewIds.chargeRecycleView)
        recyclerViewNormal!!.visibility = View.VISIBLE
        val emptyViewImage = activity.findViewById<EmptyView>(ViewIds.emptyImage)
        emptyViewImage!!.visibility = View.GONE
      }

      // Only the list and error views are hidden here; the loading view and refresh layout keep
      // whatever visibility they had.
      FeedListState.EMPTY -> {
        val recyclerViewEmpty = activity.findViewById<EpoxyRecyclerView>(ViewIds.chargeRecycleView)
        recyclerViewEmpty!!.visibility = View.GONE
        activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
        activity.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
      }

      FeedListState.ERROR -> {
        val currentList = activity.viewModel.authors.value
        // Example: a failed load with 20 authors already shown only shows a toast, while a failure
        // with a null or empty list swaps the list for the error view.
        if (currentList.isNullOrEmpty()) {
          activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
          activity.findViewById<EpoxyRecyclerView>(ViewIds.chargeRecycleView).visibility = View.GONE
          activity.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
        } else {
          Toast.makeText(activity, R.string.load_fail, Toast.LENGTH_SHORT).show()
        }
      }

      else -> {

      }
    }
  }
}
