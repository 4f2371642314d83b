/*
 * Handles a tap on a comment by running the model's onHeadClick. The call is skipped when an
 * AtMentionSpan has already set the shared flag during the same tap.
 */
package app.comment.ui

import android.view.View
import com.kwai.middleware.imp.model.Comment
import kotlin.jvm.internal.Ref

class CommentTapListener(
    val enable: Boolean,
    val comment: Comment,
    val model: CommentModel,
    val holder: CommentModel.CommentHolder,
    val clickedFlag: Ref.BooleanRef
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // a click on a mention span already handled this tap
        if (!clickedFlag.element) {
            model.onHeadClick?.invoke()
        }
        // Reset on every tap, so the next tap is judged only by whether a mention span sets the
        // flag again.
        clickedFlag.element = false
    }
}
