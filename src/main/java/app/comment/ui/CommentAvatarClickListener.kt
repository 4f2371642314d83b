/*
 * Handles a click on a comment's avatar. When the commenter's id equals the model's sourceId, the
 * model's onCommentClick runs; otherwise the commenter's profile is opened.
 */
package app.comment.ui

import android.view.View
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.ui.profile.ProfileActivity
import kotlin.jvm.internal.Ref

class CommentAvatarClickListener(
    val comment: Comment,
    val model: CommentModel,
    val holder: CommentModel.CommentHolder,
    val clickedFlag: Ref.BooleanRef
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val commentUser = comment.mCommentUser
        // With a null mCommentUser the left side is null, so this branch is taken only if sourceId
        // is also null.
        if (commentUser?.mUserId == model.sourceId) {
            model.onCommentClick?.invoke()
        } else {
            val commentUser2 = comment.mCommentUser
            ProfileActivity.navigateToProfile(commentUser2?.mUserId)
        }
    }
}
