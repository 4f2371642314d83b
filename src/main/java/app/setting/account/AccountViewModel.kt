/*
 * Links and unlinks third-party social accounts (QQ, WeChat, Sina, Kwai) and reads or updates a
 * Kwai sync setting, reporting every outcome through LiveData fields the UI observes. Each login
 * function goes through authorizeSns, which checks that the platform app is installed, builds an
 * SSO request and gives the SSO client an AuthCallbackListener carrying a bind callback. That
 * callback passes the app id and auth response to bindSnsToken or bindSnsCode, which call
 * AccountRepository inside viewModelScope. Errors never propagate; their text lands in message.
 */
package app.setting.account

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.AccountRepository
import app.api.KwaiSyncApi
import app.api.requestApi
import app.common.AppInfo
import app.common.ServerConfig
import com.kwai.middleware.authcore.AuthPlatform
import com.kwai.middleware.authcore.BaseRequest
import com.kwai.middleware.authcore.KwaiSSOManager
import com.kwai.middleware.authcore.api.BaseResponse
import com.kwai.middleware.login.model.BindListResponse
import com.zensarel.hlg.R
import com.velbeno.retrofit.model.KwaiException
import kotlinx.coroutines.launch
import com.velbeno.utility.R as UtilityR

class AccountViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds user-facing text: localized success strings or the raw Throwable message, which may be
     * null.
     */
    val message = MutableLiveData<String>()

    val bindList = MutableLiveData<Boolean>()
    val snsBound = MutableLiveData<Boolean>()

    val kwaiBound = MutableLiveData<Boolean>()
    val syncUpdated = MutableLiveData<Boolean>()
    val kwaiSyncStatus = MutableLiveData<BindListResponse>()

    /**
     * Receives the server's syncStatus from getKwaiSyncStatus, or null when the response body is
     * missing.
     */
    val unbound = MutableLiveData<Int>()


    fun getKwaiSyncStatus() {
        requestApi(block = {
            KwaiSyncApi.api.getUserConfigure()
        }, success = {
            unbound.value = it.body()?.syncStatus
        })
    }

    fun getSnsBindList() {
        viewModelScope.launch {
            try {
                val response = AccountRepository.getSnsBindList()
                // Despite the field name, this stores the bind list returned by the repository.
                kwaiSyncStatus.value = response
            } catch (t: Throwable) {
                message.value = t.message
            }
        }
    }

    fun unbindQq() {
        unbindAccount("QQ")
    }

    fun unbindWechat() {
        unbindAccount("WECHAT")
    }

    fun unbindSina() {
        unbindAccount("SINA")
    }

    fun loginQq(activity: Activity) {
        // QQ and Sina request auth mode "token" and bind the access token, while WeChat and Kwai
        // request "code" and bind the authorization code.
        authorizeSns(activity, "token", 1, AuthPlatform.QQ, "hlg_qq") { appId, resp ->
            bindSnsToken(appId, resp)
        }
    }

    fun loginWechat(activity: Activity) {
        authorizeSns(activity, "code", 1, AuthPlatform.WECHAT, "hlg_wechat") { appId, resp ->
            bindSnsCode(appId, resp)
        }
    }

    fun updateKwaiSyncStatus(isSync: Boolean) {
        // The boolean is sent as an int, so true gives syncStatus 1 and false gives 0.
        requestApi(block = {
            val params = mutableMapOf<String, Int>()
            params["syncStatus"] = if (isSync) 1 else 0
            KwaiSyncApi.api.updateConfigure(params)
        }, failure = {
            message.value = it.message() ?: getApplication<Application>().getString(R.string.update_failed)
            syncUpdated.value = true
        })
    }

    fun loginSina(activity: Activity) {
        authorizeSns(activity, "token", 1, AuthPlatform.SINA, "hlg_sina") { appId, resp ->
            bindSnsToken(appId, resp)
        }
    }

    fun loginKwai(activity: Activity) {
        KwaiSSOManager.getInstance().getClient(AuthPlatform.KWAI)?.let { authClient ->
            val requestCode = if (authClient.appInstalled()) 1 else 2
            authorizeSns(activity, "code", requestCode, AuthPlatform.KWAI, "hlg_kuaishou") { appId, resp ->
                bindSnsCode(appId, resp, true)
            }
        }
    }

    private fun authorizeSns(
        activity: Activity,
        authMode: String,
        authCode: Int,
        authPlatform: AuthPlatform,
        source: String,
        callback: (String, BaseResponse) -> Unit
    ) {
        // If the SSO manager has no client for the platform, the call does nothing and posts no
        // message.
        KwaiSSOManager.getInstance().getClient(authPlatform)?.let { authClient ->
            // Login type 1 goes through the platform's installed app
            if (authCode == 1 && !authClient.appInstalled()) {
                message.value = getApplication<Application>().getString(R.string.app_not_installed)
                // This return sits inside the inline let, so it leaves authorizeSns without
                // building a request.
                return
            }

            val request = BaseRequest.Builder()
                .setCurActivity(activity)
                .setAuthMode(authMode)
                .setLoginType(authCode)
                .setState(AppInfo.generateState())
                .build()
            // The listener gets this ViewModel, the login type, the auth mode, the source tag and
            // the bind callback.
            authClient.auth(request, AuthCallbackListener(this, authCode, activity, authMode, callback, source))
        }
    }

    private fun bindSnsToken(appId: String, baseResponse: BaseResponse) {
        viewModelScope.launch {
            try {
                AccountRepository.bindSnsToken(appId, baseResponse.accessToken)
                bindList.value = true
                message.value = getApplication<Application>().getString(UtilityR.string.bind_success)
            } catch (t: Throwable) {
                message.value = t.message
            }
        }
    }

    private fun bindSnsCode(appId: String, baseResponse: BaseResponse, isKwai: Boolean = false) {
        viewModelScope.launch {
            try {
                AccountRepository.bindSnsCode(appId, baseResponse.code)
                // A Kwai bind sets only kwaiBound and posts no success message; other platforms
                // set bindList and show bind_success.
                if (isKwai) {
                    kwaiBound.value = true
                } else {
                    bindList.value = true
                    message.value = getApplication<Application>().getString(UtilityR.string.bind_success)
                }
            } catch (t: Throwable) {
                // Error code 100220006 from the Kwai bind gets its own message
                if (isKwai && t is KwaiException && t.errorCode == 100220006) {
                    message.value = getApplication<Application>().getString(R.string.authorization_invalid)
                } else {
                    message.value = t.message
                }
            }
        }
    }


    private fun unbindAccount(snsType: String) {
        viewModelScope.launch {
            try {
                AccountRepository.unbindSns(snsType)
                // Set for any platform once the repository unbind call returns without throwing.
                snsBound.value = true
                message.value = getApplication<Application>().getString(R.string.unbind_success)
            } catch (t: Throwable) {
                message.value = t.message
            }
        }
    }
}
