/*
 * Adapts the login library's bind callback to a coroutine. Success resumes with the response,
 * which may be null, and failure resumes with its error or a generic bind-failed Throwable.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.BindResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindCallback2(val continuation: Continuation<BindResponse?>) : ResponseCallback<BindResponse> {

    override fun onSuccess(response: BindResponse?) {
        continuation.resume(response)
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("bind failed"))
    }

}
