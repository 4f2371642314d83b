/*
 * Decides whether a comment in a list gets a time label by comparing its timestamp with the
 * previous comment's and with the current clock. It also formats counts, finds neighbouring
 * authors and builds new local comments. Every time check goes through getPreviousTimestamp and
 * getTimestampAt, so the rule for the first item lives in one place.
 */
package app.comment.rules

import app.common.ProfileManager
import app.util.TimeUtils2
import com.kwai.middleware.imp.model.Comment
import com.kwai.middleware.imp.model.CommentUser
import com.zensarel.hlg.base.UserManager

object CommentRules {

    fun isTimeHidden(
        comments: List<Comment>,
        index: Int,
        isFirstTimeLabel: Boolean
    ): Boolean {
        val timestampPrev = getPreviousTimestamp(comments, index, isFirstTimeLabel)
        val timestamp = getTimestampAt(comments, index)
        // True when TimeUtils2.isSameDay reports that the previous and current timestamps fall on
        // different days.
        return !TimeUtils2.isSameDay(timestampPrev, timestamp)
    }

    fun shouldShowTime(
        comments: List<Comment>,
        index: Int,
        isFirstTimeLabel: Boolean
    ): Boolean {
        val nowTime = System.currentTimeMillis()
        val nowDiff = TimeUtils2.isOverOneHourApart(nowTime, getTimestampAt(comments, index))
        // True only when the comment itself is not over an hour from now but the previous one is,
        // per TimeUtils2.isOverOneHourApart.
        return !nowDiff && TimeUtils2.isOverOneHourApart(
            nowTime,
            getPreviousTimestamp(comments, index, isFirstTimeLabel)
        )
    }

    fun getPreviousTimestamp(
        comments: List<Comment>,
        index: Int,
        isFirstTimeLabel: Boolean
    ): Long {
        // For index 0 with isFirstTimeLabel, the comment is compared with itself, so the day and
        // gap checks see equal times. Otherwise 0 serves as the previous time.
        return if (index == 0) {
            if (isFirstTimeLabel) {
                comments[index].mTimestamp
            } else {
                0
            }
        } else {
            comments[index - 1].mTimestamp
        }
    }

    fun getTimestampAt(
        comments: List<Comment>,
        index: Int
    ): Long {
        // An index at or past the end yields 0 instead of throwing. A negative index still throws.
        return if (index < comments.size) {
            comments[index].mTimestamp
        } else {
            0
        }
    }

    fun needsTimeHeader(
        isReply: Boolean,
        comments: List<Comment>,
        index: Int,
        isFirstTimeLabel: Boolean
    ): Boolean {
        // Replies use a five-minute gap from the previous comment. Top-level comments use the
        // day-change or hour rule. This branch indexes the list directly, so an out-of-range index
        // throws here.
        return if (isReply) {
            val timestampPrev = getPreviousTimestamp(comments, index, isFirstTimeLabel)
            val timestamp = comments[index].mTimestamp
            TimeUtils2.isOverFiveMinutesApart(
                timestampPrev,
                timestamp
            )
        } else {
            isTimeHidden(
                comments,
                index,
                isFirstTimeLabel
            ) || shouldShowTime(
                comments,
                index,
                isFirstTimeLabel
            )
        }
    }

    // Counts from 10000 up are shown in units of 10000 with one decimal, e.g. 12345 -> "1.2w"
    fun formatCount(count: Int?): String {
        // Truncates rather than rounds, e.g. 19999 gives 19999/1000=19, so 19/10=1 and 19%10=9,
        // which is "1.9w". A negative count is printed as it is.
        return when {
            count == null -> "0"
            count < 10000 -> count.toString()
            else -> "${count / 1000 / 10}.${count / 1000 % 10}w"
        }
    }

    fun getNextUser(comments: List<Comment>, index: Int): CommentUser? {
        // Returns null for the last item. An index past the end throws.
        return if (index == comments.size - 1) null else comments[index + 1].mCommentUser
    }

    fun getPreviousUser(comments: List<Comment>, index: Int): CommentUser? {
        return if (index == 0) null else comments[index - 1].mCommentUser
    }

    fun createComment(
        objectId: String,
        comment: String,
        commentId: String,
        mReplyToComment: Comment? = null,
        mExtParams: String? = null
    ): Comment {
        // The author's ID comes from the login info, and the name and avatar come from the
        // profile. Any source that is not yet loaded leaves those CommentUser fields at their
        // defaults.
        val newComment = Comment(objectId, commentId)
        newComment.mTimestamp = System.currentTimeMillis()
        newComment.mContent = comment
        
        val author = CommentUser()
        UserManager.instance.loginInfoLiveData.value?.let {
            author.mUserId = it.userID
        }
        ProfileManager.instance.authorLiveData.value?.let { user ->
            author.mUserName = user.nickName
            author.mAvatar = user.avatar.url
        }
        newComment.mCommentUser = author
        // Optional values are set only when given, so null keeps the defaults of the Comment
        // constructor.
        mReplyToComment?.let { newComment.mReplyToComment = it }
        mExtParams?.let { newComment.mExtParams = it }
        return newComment
    }
}
