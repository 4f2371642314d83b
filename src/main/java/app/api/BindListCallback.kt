/*
 * Turns the bind-list callback into a coroutine result that is never null, so a missing response
 * and a failure both reach the suspended caller as exceptions.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.BindListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BindListCallback(val continuation: Continuation<BindListResponse>) : ResponseCallback<BindListResponse> {

    override fun onSuccess(response: BindListResponse?) {
        // A null success body is treated as an error because the continuation's type does not
        // allow null.
        if (response == null) {
            continuation.resumeWithException(Exception("数据异常"))
        } else {
            continuation.resume(response)
        }
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("数据异常"))
    }

}
