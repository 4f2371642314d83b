package app.comment.at

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.detail.cue.AtActivity

/**
 * RecyclerView scroll listener for AT page
 * Handles load more functionality when user scrolls to bottom
 */
class AtScrollListener(
    private val pager: RecycleViewAtViewPager2,
    private val activity: AtActivity
) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // newState 0 is SCROLL_STATE_IDLE. The next page loads only once scrolling stops with no
        // room left to scroll down.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            // BOTTOM REACHED: Trigger load more when user scrolls to end
            val viewModel = AtActivity.viewModelOf(activity)
            // A null hasMore counts as no more pages.
            if (viewModel.hasMoreLiveData.value == true) {
                // Request type 2 loads the next page
                viewModel.loadList(pager.context, 2)
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
