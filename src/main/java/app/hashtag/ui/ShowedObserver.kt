/*
 * When showed becomes true, clears the reply state (the controller's reply comment id, the view
 * model's reply target and the comment draft), hides the comment reminder and updates the list
 * margin. A false value changes nothing.
 */
package app.hashtag.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ShowedObserver<T>(private val activity:HashTagChatActivity) : Observer<Boolean> {

    override fun onChanged(showed: Boolean) {
        if (showed) {
            activity.videoCommentController.replayCommentId = null
            activity.commentViewModel.replyTarget = null
            activity.commentViewModel.commentDraft = ""
            activity.findViewById<FrameLayout>(ViewIds.commentReminder).visibility = View.GONE
            activity.updateCommentListMargin()
        }
    }
}
