/*
 * Shows the comment reminder only when it has not been clicked and the comment draft is non-empty,
 * and hides it otherwise. In both cases it then calls updateCommentListMargin so the margin
 * follows the new visibility.
 */
package app.hashtag.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class CommentReminderObserver<T>(private val activity:HashTagChatActivity) : Observer<Boolean> {

    override fun onChanged(clicked: Boolean) {
        activity.findViewById<FrameLayout>(ViewIds.commentReminder).visibility =
            if (clicked) {
                View.GONE
            } else {
                if (activity.commentViewModel.commentDraft.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        activity.updateCommentListMargin()
    }
}
