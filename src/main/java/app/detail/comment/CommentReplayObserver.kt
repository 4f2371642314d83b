/*
 * When the observed flag is true, clears the reply target and the draft, hides the reminder and
 * notifies the dialog; false leaves everything untouched.
 */
package app.detail.comment

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentReplayObserver<T>(val dialog: VideoCommentDialog) : Observer<Boolean?> {
    override fun onChanged(showed: Boolean?) {
        if (showed!!) {
            // The reply id, draft and reminder are reset together, which matches
            // CommentReminderObserver showing the reminder only for a non-empty draft.
            dialog.commentAdapter.replayCommentId = null
            dialog.viewModel.commentDraft = ""
            (dialog.`_$_findCachedViewById`(R.id.commentReminder) as FrameLayout).visibility = View.GONE
            dialog.onContentViewChanged()
        }
    }
}
