/*
 * Wraps the callback-based CommentManager in suspend functions, so callers can await comment adds,
 * replies and deletes in a coroutine. Each call picks the manager by appId, passes a fresh
 * callback holding the continuation and suspends until that callback resumes it.
 */
package app.api

import com.kwai.middleware.imp.CommentManager
import kotlin.coroutines.suspendCoroutine

object CommentRepository {
    suspend fun addComment(appId: String, clientId: String, itemId: String, content: String) =
        suspendCoroutine { continuation ->
            CommentManager.get(appId).addComment(
                itemId,
                clientId,
                content,
                null,
                null,
                CommentAddCallback(continuation)
            )
        }

    /**
     * Resumes with the new comment's id, as ReplyCommentCallback extracts it from the response.
     */
    suspend fun replyComment(appId: String, clientId: String, commentId: String, content: String) =
        suspendCoroutine { continuation ->
            CommentManager.get(appId).replyComment(
                commentId,
                clientId,
                content,
                ReplyCommentCallback(continuation)
            )
        }

    /**
     * Resumes with the Int that the delete callback reports on success, or throws with the error
     * message.
     */
    suspend fun deleteComment(appId: String, commentId: String) = suspendCoroutine { continuation ->
        CommentManager.get(appId).deleteComment(
            commentId,
            DeleteCommentCallback(continuation)
        )
    }
}
