/*
 * Bridges a KwaiValueCallback into a suspended coroutine. Success resumes the coroutine with the
 * response's commentId, and failure resumes it with a Throwable.
 */
package app.api

import com.kwai.middleware.imp.model.CommentAddResponse
import com.kwai.middleware.imp.util.KwaiValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 评论添加回调
 */
class CommentAddCallback(private val continuation: Continuation<Any?>) :
    KwaiValueCallback<CommentAddResponse> {


    override fun onSuccess(response: CommentAddResponse) {
        continuation.resume(response.commentId)
    }
    override fun onError(errorCode: Int, errorMsg: String) {
        // Only errorMsg reaches the caller; errorCode is dropped.
        continuation.resumeWithException(Throwable(errorMsg))
    }
}
