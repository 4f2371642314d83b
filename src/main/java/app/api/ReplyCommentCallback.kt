/*
 * Turns the comment manager's reply callback into the result of one suspended coroutine, keeping
 * only the new comment's id.
 */
package app.api

import com.kwai.middleware.imp.model.CommentAddResponse
import com.kwai.middleware.imp.util.KwaiValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReplyCommentCallback(private val continuation: Continuation<String>) :
    KwaiValueCallback<CommentAddResponse> {

    /**
     * A continuation may be resumed only once, so each instance serves a single reply call.
     */
    override fun onSuccess(response: CommentAddResponse) = continuation.resume(response.commentId)

    /**
     * errorCode is discarded; only the message reaches the thrown Throwable.
     */
    override fun onError(errorCode: Int, errorMsg: String?) = continuation.resumeWithException(Throwable(errorMsg))
}
