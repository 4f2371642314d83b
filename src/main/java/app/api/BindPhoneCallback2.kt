/*
 * Resumes a coroutine suspended on a phone-bind request. Success passes the possibly null response
 * straight through, and failure resumes with the supplied error or a fallback Throwable when none
 * is given.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.BindResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindPhoneCallback2(val continuation: Continuation<BindResponse?>) : ResponseCallback<BindResponse> {

    override fun onSuccess(response: BindResponse?) {
        continuation.resume(response)
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("bind phone failed"))
    }

}
