/*
 * Builds an Epoxy list of comments: an optional footer first, then, for each comment, an optional
 * time header followed by the comment row. Each property setter here calls requestModelBuild, so
 * assigning comments, callbacks or flags rebuilds the list. totalCommentCount has no such setter,
 * so changing it does not rebuild. During a build, each comment's mExtParams is set to the index
 * its row takes among all the built models, and that count includes the footer and the time
 * headers.
 */
package com.zensarel.hlg.ui.detail.video

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.kwai.middleware.imp.model.Comment
import app.comment.rules.copyWithSub
import app.ui.grid.CommonFooterModel as CommonFooter
import com.zensarel.hlg.ui.detail.comment.CommentTimeModel
import app.comment.ui.ImageDetailCommentHolder as ImageDetailCommentModel
import app.util.TimeUtils2 as RelativeTimeFormatter

class VideoCommentController(
    val context: Context
) : EpoxyController() {

    /**
     * While this is null, buildModels adds nothing at all, not even the footer.
     */
    var comments: List<Comment>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var totalCommentCount: String = ""

    var fromProfileId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onLongClicked: ((String, String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onReplyClicked: ((String, String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onReplyShowed: ((String, String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onAvatarClicked: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var replayCommentId: String? = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    /** Height of the blank space under the list: -1 none, Int.MAX_VALUE for an empty list. */
    var commentSpaceHeight: Int = -1
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreComment: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Counts the models added so far. With a footer and a time header already added, the next
        // comment row gets index 2.
        var modelIndex = 0
        comments?.let { commentList ->
            if (hasMoreComment) {
                // The footer is added before any comment, so it is the first model and moves every
                // later index up by one.
                CommonFooter()
                    .hasMore(hasMoreComment)
                    .bottomPadding(36F)
                    .id("footer")
                    .addTo(this)
                modelIndex++
            }
            commentList.forEachIndexed { index, comment ->
                val commentItem = comment
                val preComment = if (index != 0) commentList[index - 1] else null
                val nextComment =
                    if (index == commentList.size - 1) null else commentList[index + 1]

                // This compares with the previous comment, despite the name. For the first
                // comment, null is compared, so it counts as different whenever its user id is
                // set.
                val isNextDiffUser = preComment?.mCommentUser?.mUserId != commentItem.mCommentUser.mUserId
                // This compares with the following comment; the last comment is compared with
                // null.
                val isPreDiffUser = nextComment?.mCommentUser?.mUserId != commentItem.mCommentUser.mUserId

                // The previous comment's timestamp, or 0 for the first comment, is what the
                // five-minute check measures against.
                val isNextTimeShow =
                    if (index != 0) {
                        commentList[index - 1].mTimestamp
                    } else 0L

                // A time header goes before a comment when the formatter reports it more than five
                // minutes after the previous one.
                if (RelativeTimeFormatter.isOverFiveMinutesApart(isNextTimeShow, commentItem.mTimestamp)) {
                    CommentTimeModel()
                        .setTimeText(RelativeTimeFormatter.formatCommentTime(context, commentItem.mTimestamp))
                        .id(commentItem.mTimestamp)
                        .addTo(this)
                    modelIndex++
                }

                // Keep the model index on the comment
                commentItem.mExtParams = modelIndex.toString()
                // A comment that follows a time header is also marked as a new user group, even
                // when the same user wrote the previous comment.
                ImageDetailCommentModel()
                    .setFromProfileId(fromProfileId)
                    .setOnCommentClick {
                        onAvatarClicked?.invoke()
                    }
                    .id("commentItem", commentItem.mCommentId)
                    .setNextDiffUser(isNextDiffUser || RelativeTimeFormatter.isOverFiveMinutesApart(
                        isNextTimeShow,
                        commentItem.mTimestamp))
                    .setPreDiffUser(isPreDiffUser)
                    .setRemindCommentId(replayCommentId)
                    .setOnHeadClick { onReplyClicked?.invoke(commentItem.mCommentId, commentItem.mCommentUser.mUserName) }
                    .setOnSelectionChanged { _ -> onLongClicked?.invoke(commentItem.mCommentId, commentItem.mCommentUser.mUserName)}
                    .setOnHighlightEnd { onReplyShowed?.invoke(commentItem.mCommentId, commentItem.mCommentUser.mUserName) }
                    .setComment(commentItem.copyWithSub())
                    .addTo(this)
                // The count goes up after every row, so mExtParams always matches the index this
                // row will have in the adapter.
                modelIndex++
            }
        }
    }
}
