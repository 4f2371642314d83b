/*
 * Resumes a coroutine with a user-profile response only when its userProfile is set. An absent
 * profile becomes a profile-setting failure.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.velbeno.passport.model.UserProfileResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProfileCallback(val continuation: Continuation<UserProfileResponse>) :
    ResponseCallback<UserProfileResponse> {
    override fun onSuccess(profileResponse: UserProfileResponse) {
        if (profileResponse.userProfile != null) {
            continuation.resume(profileResponse)
        } else {
            continuation.resumeWithException(Throwable("资料设置失败"))
        }
    }

    override fun onFailed(e: Throwable?) {
        // The original throwable is not passed on: a new Throwable keeps only its message, which
        // is null when e or its message is null.
        continuation.resumeWithException(Throwable(e?.message))
    }

}
