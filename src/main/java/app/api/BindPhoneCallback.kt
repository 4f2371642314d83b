/*
 * Bridges a BindResponse ResponseCallback to a coroutine Continuation: success resumes with the
 * result, failure resumes with an exception.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.BindResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindPhoneCallback(val continuation: Continuation<BindResponse?>) :
    ResponseCallback<BindResponse?> {

    override fun onSuccess(result: BindResponse?) {
        continuation.resume(result)
    }

    override fun onFailed(error: Throwable?) {
        // A null error becomes a generic Throwable, so the caller still sees a failure.
        continuation.resumeWithException(error ?: Throwable("bind new phone failed"))
    }
}
