/*
 * Asks the view model for more comments when scrolling stops near the top of the list, using the
 * snapping layout manager to find the first visible position.
 */
package app.detail.comment

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.SnappingLinearLayoutManager
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentScrollListener(
    private val layoutManager: SnappingLinearLayoutManager,
    private val dialog: VideoCommentDialog
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // All four checks must hold: the idle state, a first visible position below 5 (3 passes, 5
        // does not), hasMore exactly true (null counts as false), and a current feed that is
        // present.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            layoutManager.findFirstVisibleItemPosition() < 5 &&
            dialog.viewModel.hasMore.value == true &&
            dialog.mainViewModel.currentFeed != null
        ) {
            dialog.viewModel.loadMoreComments()
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
