/*
 * Forwards each scroll-state change to the host observer's fragment, along with the linear layout
 * manager passed in.
 */
package app.feed.action

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager

class QuickScrollListener( val host: FeedTypeObserver,  val manager: QuickScrollLinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        host.fragment.handleScrollStateChange(newState, manager)
    }
}
