package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentSendClickListener(val dialog: VideoCommentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Submits the current draft as it is, with no empty check here.
        dialog.viewModel.addComment(dialog.viewModel.commentDraft)
        dialog.viewModel.showEmptyState.value = true
    }
}
