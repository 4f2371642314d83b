/*
 * Turns the comment manager's delete callback into the result of one suspended coroutine, resuming
 * it with the Int on success.
 */
package app.api

import com.kwai.middleware.imp.util.KwaiValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteCommentCallback(private val continuation: Continuation<Int>) :
    KwaiValueCallback<Int> {
    override fun onSuccess(t: Int) = continuation.resume(t)

    /**
     * errorCode is dropped; the thrown Throwable carries only errorMsg, which may be null.
     */
    override fun onError(errorCode: Int, errorMsg: String?) =
        continuation.resumeWithException(Throwable(errorMsg))
}
