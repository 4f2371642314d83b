/*
 * Hands each new comment list to the controller and sizes the comment RecyclerView to match: no
 * comments gives a full-height list, some comments a list that wraps its content. A non-empty list
 * also registers a one-shot listener so the dialog refreshes after the controller's next model
 * build.
 */
package app.detail.comment

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.R
import app.comment.action.DetailCommentViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.ui.detail.video.VideoCommentController
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

/** 观察评论列表，更新控制器与列表高度 */
class VideoCommentListObserver(
    val commentController: VideoCommentController,
    val commentBinder: DetailCommentViewModel,
    val commentDialog: VideoCommentDialog
) : Observer<List<Comment>> {
    override fun onChanged(comments: List<Comment>?) {
        commentController.comments = comments
        // First load means the view model has not yet marked comments as loaded; the scroller is
        // posted only then, and only while the empty state shows.
        val isFirstLoad = !commentDialog.viewModel.commentsLoaded
        if (isFirstLoad && commentDialog.viewModel.showEmptyState.value == true) {
            commentDialog.findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView)
                .post(CommentRecyclerScroller(this))
        }

        if (comments.isNullOrEmpty()) {
            commentController.commentSpaceHeight = Int.MAX_VALUE
            val recyclerView =
                commentDialog.findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView)
            recyclerView.layoutParams = (recyclerView.layoutParams as ViewGroup.LayoutParams).apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            commentController.commentSpaceHeight = -1
            val recyclerView =
                commentDialog.findViewById<EpoxyRecyclerView>(R.id.commentRecyclerView)
            recyclerView.layoutParams = (recyclerView.layoutParams as ViewGroup.LayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The listener removes itself after one build, so each non-empty update adds one
            // refresh after the next build.
            commentController.addModelBuildListener(VideoCommentModelBuildListener(this))
        }
    }
}
