/*
 * Maps each list state to the error and empty views. NORMAL hides both, and EMPTY shows only the
 * empty view. ERROR shows the error view only when no rankings are loaded, and otherwise shows
 * only a toast.
 */
package app.feed.hashtag2

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class LoadStateObserver<T>(val activity: HashTagRankingActivity) : Observer<FeedListState> {
    override fun onChanged(t: FeedListState?) {
        // A null state leaves every view as it was.
        t?.let {
            when (it) {
                FeedListState.NORMAL -> {
                    activity.findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    activity.findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                }
                FeedListState.EMPTY -> {
                    activity.findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    activity.findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                }
                FeedListState.ERROR -> {
                    // When rankings are already shown, for example after a failed page-2 load, the
                    // list stays in place and only a short toast reports the network error.
                    if (activity.viewModel.rankings.value.isNullOrEmpty()) {
                        activity.findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                        activity.findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    } else {
                        Toast.makeText(activity, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
    }
}
