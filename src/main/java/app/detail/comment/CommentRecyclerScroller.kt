/*
 * Runnable that asks the dialog to scroll its comment list using the draft text held in the
 * dialog's view model, then sets the loading state to true.
 */
package app.detail.comment

import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentRecyclerScroller(val holder: VideoCommentListObserver) : Runnable {
    override fun run() {
        val commentDialog: VideoCommentDialog = holder.commentDialog
        commentDialog.requestScrollCommentList(
            commentDialog.`_$_findCachedViewById`(R.id.commentRecyclerView) as EpoxyRecyclerView?,
            holder.commentDialog.viewModel.commentDraft
        )

        // This is set only after the scroll request has been issued, so loadingState observers are
        // notified after that call.
        holder.commentDialog.viewModel.loadingState.value = true
    }
}
