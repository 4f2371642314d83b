/*
 * On click, starts sending the current draft as a comment and sets showEmptyState to true.
 */
package app.detail.comment

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentSendClickListener(val dialog: VideoCommentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // launch goes through the Main dispatcher and returns at once, so showEmptyState is set
        // before addComment starts; each click creates a new MainScope.
        MainScope().launch { dialog.viewModel.addComment(dialog.viewModel.commentDraft) }
        dialog.viewModel.showEmptyState.value = true
    }
}
