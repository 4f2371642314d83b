/*
 * Handles a long press on a comment and always consumes it by returning true. In the guarded case,
 * a comment whose id starts with the fake prefix only shows a toast. Every other long press
 * reports the enable value to onSelectionChanged.
 */
package app.comment.ui

import android.view.View
import android.widget.Toast
import app.common.ServerConfig
import app.review.toggle.ReviewSettings
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.MainAppLike
import kotlin.jvm.internal.Ref

class CommentLongClickListener(
    val enable: Boolean,
    val comment: Comment,
    val model: CommentModel,
    val holder: CommentModel.CommentHolder,
    val clickedFlag: Ref.BooleanRef
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // && binds tighter than ||: the check runs when enable is true or both settings hold. With
        // enable false, review on and a non-test channel, the fake check is skipped and
        // onSelectionChanged(false) runs.
        if (enable || ReviewSettings.isReviewEnabled() && ServerConfig.isTestChannel(MainAppLike.getContext())) {
            val commentId = comment.mCommentId
            if (commentId.startsWith("FAKE_COMMENT_ID_")) {
                val context = holder.comment.context
                val message = holder.comment.context.getString(2131827669)
                Toast.makeText(context, message, 0).apply { show() }
                return true
            }
        }
        model.onSelectionChanged?.invoke(enable)
        return true
    }
}
