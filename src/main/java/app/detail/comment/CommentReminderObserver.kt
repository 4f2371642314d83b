/*
 * Observer that shows the comment reminder frame only when the observed flag is false and the view
 * model holds a non-empty draft, and hides it otherwise.
 */
package app.detail.comment

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentReminderObserver<T>(val dialog: VideoCommentDialog) : Observer<Boolean> {
    /**
     * A null value makes !! throw a NullPointerException. For example, false with the draft "hi"
     * gives VISIBLE, and false with an empty draft gives GONE.
     */
    override fun onChanged(clicked: Boolean?) {
        (dialog.`_$_findCachedViewById`(R.id.commentReminder) as FrameLayout).visibility =
            if (clicked!!) {
                View.GONE
            } else if (dialog.viewModel.commentDraft.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // This is called after every visibility update, whatever the outcome.
        dialog.onContentViewChanged()
    }
}
