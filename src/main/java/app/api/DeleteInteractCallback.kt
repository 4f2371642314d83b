/*
 * Bridges the interaction service's delete callback to a suspended coroutine. Success resumes it
 * with true. Failure resumes it with the given error or, if that is null, with a Throwable holding
 * the localized request-failed text.
 */
package app.api

import com.kwai.middleware.azeroth.network.EmptyResponse
import com.kwai.middleware.azeroth.utils.Callback
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteInteractCallback(val continuation: Continuation<Boolean>) : Callback<EmptyResponse> {
    override fun onSuccess(it: EmptyResponse) {
        continuation.resume(true)
    }
    override fun onFailure(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable(MainAppLike.app.getString(R.string.request_failed)))
    }
}
