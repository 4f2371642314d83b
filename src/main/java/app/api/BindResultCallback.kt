/*
 * Resumes a coroutine waiting on a bind result. A success hands over the possibly null response
 * unchanged, and a failure raises its error, or a bind-failed Throwable when the error is null.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.BindResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindResultCallback(val continuation: Continuation<BindResponse?>) : ResponseCallback<BindResponse> {

    override fun onSuccess(response: BindResponse?) {
        continuation.resume(response)
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("bind failed"))
    }

}
