/*
 * Bridges the SMS-code request callback to a coroutine. Success resumes with the possibly null
 * empty response, and failure resumes with the given error or a get-sms-failed Throwable.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.EmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SmsCallback(val continuation: Continuation<EmptyResponse?>) : ResponseCallback<EmptyResponse> {
    override fun onSuccess(response: EmptyResponse?) {
        continuation.resume(response)
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("get sms failed"))
    }
}
