/*
 * Converts the login callback into a coroutine result and accepts a login only when it carries a
 * pass token.
 */
package app.api

import com.kwai.middleware.login.base.ResponseCallback
import com.kwai.middleware.login.model.LoginInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoginCallback(val continuation: Continuation<LoginInfo?>) : ResponseCallback<LoginInfo> {

    override fun onSuccess(info: LoginInfo?) {
        // A null info, or a null or empty passToken, resumes with a verification-code error
        // instead of the info.
        if (info?.passToken.isNullOrEmpty()) {
            continuation.resumeWithException(Exception("验证码错误"))
        } else {
            continuation.resume(info)
        }
    }

    override fun onFailed(e: Throwable?) {
        continuation.resumeWithException(e ?: Throwable("数据异常"))
    }

}
