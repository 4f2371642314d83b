/*
 * Observer that writes the comment count into the dialog's title, formatting it with
 * CommentRules.formatCount and the detail_comment_count string.
 */
package app.detail.comment

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.comment.rules.CommentRules
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentTitleObserver<T>(val dialog: VideoCommentDialog) : Observer<Int> {
    /**
     * The value goes to formatCount unchanged, null included, so how null is shown is left to
     * formatCount.
     */
    override fun onChanged(value: Int?) {
        (dialog.`_$_findCachedViewById`(R.id.commentTitle) as AppCompatTextView).text =
            dialog.requireContext().getString(
                R.string
                    .detail_comment_count,
                CommentRules.formatCount(value)
            )
    }
}
