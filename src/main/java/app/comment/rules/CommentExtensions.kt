/*
 * Extension helpers for Comment: a shallow field-by-field copy, and a reply preview that puts the
 * replied-to author's name before that comment's text.
 */
package app.comment.rules

import com.kwai.middleware.imp.model.Comment

fun Comment.copyWithSub(): Comment {
    return Comment().also {
        it.mCommentId = mCommentId
        it.mCommentUser = mCommentUser
        it.mContent = mContent
        it.mObjectId = mObjectId
        it.mTimestamp = mTimestamp
        it.mReplyToComment = mReplyToComment
        it.mExtParams = mExtParams
    }
}

fun Comment.getReplyContent(): String? {
    mReplyToComment?.let {
        return "@${mReplyToComment?.mCommentUser?.mUserName} ${mReplyToComment?.mContent}"
    }
    return null
}
