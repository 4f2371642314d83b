/*
 * Turns the auth client's listener events into calls on the owning AuthManager's AuthCallback, and
 * logs failures and cancellations with Timber. Success results are unpacked according to the
 * manager's carrier value, so the response type delivered must match that carrier.
 */
package app.util

import com.kwai.middleware.openapi.auth.BaseAuthResponse
import com.kwai.middleware.openapi.cm.auth.CmAuthResponse
import com.kwai.middleware.openapi.ct.auth.CtAuthResponse
import com.kwai.middleware.openapi.cu.auth.CuAuthResponse
import com.kwai.middleware.openapi.listener.OnAuthListener
import timber.log.Timber

class AuthListener2(private val manager: AuthManager) : OnAuthListener {

    override fun onCancel(platform: String, stateCode: String) {
        //取消登录
        manager.authCallback.onFail(platform, 0, "Canceled")
        Timber.e("Platform: $platform, stateCode: $stateCode")
    }

    override fun onFail(
        platform: String,
        stateCode: String,
        errorCode: Int,
        errorMsg: String
    ) {
        //一键登录错误回调
        manager.authCallback.onFail(platform, errorCode, errorMsg)
        Timber.e("Platform: ${platform}, stateCode: $stateCode, errorCode: $errorCode, errorMsg: $errorMsg")
    }

    override fun onSuccess(
        platform: String,
        stateCode: String,
        data: BaseAuthResponse
    ) {
        //一键登录成功回调
        val openID: String
        val token: String
        // Each cast throws ClassCastException if the response class does not match the carrier.
        // For example, carrier 3 expects a CtAuthResponse, whose authCode becomes the token and
        // whose accessCode becomes the openID.
        when (manager.carrier) {
            1 -> {
                with(data as CmAuthResponse) {
                    token = this.token
                    openID = this.token
                }
            }
            2 -> {
                with(data as CuAuthResponse) {
                    token = this.token
                    openID = this.token
                }
            }
            3 -> {
                with(data as CtAuthResponse) {
                    token = authCode
                    openID = accessCode
                }
            }
            else -> {
                // Any other carrier value still reports success, with both values empty.
                openID = ""
                token = ""
            }
        }
        manager.authCallback.onSuccess(platform, token, openID)
    }
}
