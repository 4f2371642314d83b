/*
 * Holds login screen state as LiveData and runs SMS, one-click and social-platform logins in
 * viewModelScope. Each path calls AccountRepository or the SSO manager. On success it stores the
 * result through UserManager.saveLogin and posts a toast. On failure it routes the Throwable
 * through showError and reports a LOGIN_DONE event with status and type. Set loginType before
 * calling oneClickLogin, because authState picks its key from it.
 */
package app.account.login

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventReporter
import app.api.AccountRepository
import app.common.AppInfo
import app.common.GlobalStore
import app.signature.QuickLoginConfig
import com.kwai.middleware.authcore.AuthPlatform
import com.kwai.middleware.authcore.BaseRequest
import com.kwai.middleware.authcore.KwaiSSOManager
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both start as empty strings, and loginByPhone rejects either while empty before any request.
     */
    val phone = MutableLiveData("")
    val smsCode = MutableLiveData("")
    val toastMessage = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean?>()
    /**
     * Counts seconds from 60; startCountdownTimer lowers it by one each second until it reaches 0.
     */
    val countdown = MutableLiveData(60)
    val oneClickLoading = MutableLiveData<Boolean?>()
    val captchaSent = MutableLiveData<Boolean?>()
    val oneClickFailed = MutableLiveData<Boolean?>()
    /**
     * Holds the single running countdown coroutine so a restart can cancel it first.
     */
    private var timerJob: Job? = null
    /**
     * Read once from config when the view model is created, and false if the key is absent.
     */
    private val checkboxEnabled =
        MainAppLike.configManager.getBoolean("hlg_loginCheckboxOnClickStatus", false)
    /**
     * Read once from GlobalStore at construction; isAgreementRequired is true only when the
     * checkbox switch is on and this is false.
     */
    private var hasAgreedService = GlobalStore.store
        .getBoolean("HasAgreeService", false)

    /**
     * 勾选框开关开启且尚未同意服务时返回 true
     */
    val isAgreementRequired: Boolean
        get() = checkboxEnabled && !hasAgreedService
    var verifyToken: String? = null
    /**
     * 1, 2 and 3 select the matching key in authState, and any other value yields an empty key.
     */
    var loginType = 0
    var countryCode = ""
    var agreeChecked = false

    fun sendCaptcha() {
        val phoneNumber = phone.value
        // Only a null phone stops the request here.
        if (phoneNumber == null) return

        viewModelScope.launch {
            try {
                AccountRepository.getSmsCode(phoneNumber)
                toastMessage.value = getApplication<Application>().getString(2131825887)
                val bundle = Bundle()
                bundle.putBoolean("is_success", true)
                // Success and failure both report CAPTCHA_BUTTON, with is_success true or false.
                EventReporter.reportLogEvent("CAPTCHA_BUTTON", "2569747", bundle)
            } catch (t: Throwable) {
                showError(t)
                val bundle = Bundle()
                bundle.putBoolean("is_success", false)
                EventReporter.reportLogEvent("CAPTCHA_BUTTON", "2569747", bundle)
            }
        }
    }

    /**
     * 重置倒计时为60秒并启动定时器
     */
    fun restartCountdown() {
        // Resetting to 60 first lets the loop run again after a previous countdown reached 0.
        countdown.setValue(60)
        startCountdownTimer()
    }

    /**
     * 启动倒计时定时器
     */
    fun startCountdownTimer() {
        // Cancelling the old job keeps one counter; two live jobs would subtract twice per second.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setValue is allowed here; starting at
            // 60 the loop ends at 0 after about 60 one-second delays.
            while (countdown.value!! > 0) {
                delay(1000)
                countdown.setValue(countdown.value!! - 1)
            }
        }
    }

    /**
     * 使用手机号和验证码登录
     */
    fun loginByPhone() {
        val phoneNumber = phone.value
        if (phoneNumber.isNullOrEmpty() || smsCode.value.isNullOrEmpty()) {
            toastMessage.setValue((getApplication<Application>() as MainApplication).getString(2131825893))
            return
        }

        viewModelScope.launch {
            try {
                // Both values were checked non-empty above, so the non-null assertions hold unless
                // they change in between.
                val loginInfo = AccountRepository.loginByPhone(phone.value!!, smsCode.value!!)
                // A null result ends the coroutine with no toast, no event and no state change.
                if (loginInfo != null) {
                    UserManager.saveLogin(loginInfo, "PHONE")
                    toastMessage.value = getApplication<Application>().getString(2131823038)
                    // Set true only after a successful phone login, for observers of this screen.
                    captchaSent.value = true
                    reportLoginSuccess("captcha")
                }
            } catch (t: Throwable) {
                // Only the failure path clears loadingState here.
                loadingState.setValue(false)
                showError(t)
                reportLoginFailure("captcha")
            }
        }
    }

    /**
     * 一键登录
     */
    fun oneClickLogin(token: String, code: String) {
        viewModelScope.launch {
            try {
                // authState is read now, so it follows whatever loginType holds at call time.
                val loginInfo = AccountRepository.oneClickLogin(authState, loginType, token, code)
                if (loginInfo != null) {
                    UserManager.saveLogin(loginInfo, "PHONE")
                    toastMessage.value = getApplication<Application>().getString(2131823038)
                    reportLoginSuccess("quick_login")
                }
            } catch (t: Throwable) {
                // Tells observers that one-click login failed, before the error toast is shown.
                oneClickFailed.setValue(true)
                showError(t)
                reportLoginFailure("quick_login")
            }
        }
    }

    /**
     * 根据登录类型获取认证状态key
     */
    val authState: String
        get() = when (loginType) {
            1 -> QuickLoginConfig.cmccQuickLoginKey
            2 -> QuickLoginConfig.cuccQuickLoginKey
            3 -> QuickLoginConfig.ctccQuickLoginKey
            else -> ""
        }

    fun loginWithKwaiOrNothing(activity: Activity) {
        val client = KwaiSSOManager.getInstance().getClient(AuthPlatform.KWAI)
        // Without a client for this platform the call silently does nothing.
        if (client == null) {
            return
        }
        startSnsLogin(
            2131820816,
            activity,
            "code",
            if (client.appInstalled()) 1 else 2,
            AuthPlatform.KWAI,
            "KUAI_SHOU"
        )
    }

    /**
     * 开始社交平台登录
     *
     * @param errorRes  错误提示
     * @param activity  当前活动
     * @param authMode  授权方式
     * @param loginType 登录类型
     * @param platform  平台
     * @param name      平台名称
     */
    fun startSnsLogin(
        errorRes: Int,
        activity: Activity,
        authMode: String,
        loginType: Int,
        platform: AuthPlatform,
        name: String
    ) {
        val client = KwaiSSOManager.getInstance().getClient(platform)
        if (client == null) {
            return
        }
        // A missing app blocks only loginType 1, and the toast uses the caller's errorRes.
        if (loginType == 1 && !client.appInstalled()) {
            toastMessage.setValue(getApplication<Application>().getString(errorRes))
            return
        }
        val request = BaseRequest.Builder()
            .setCurActivity(activity)
            .setState(AppInfo.generateState())
            .setAuthMode(authMode)
            .setLoginType(loginType)
            .build()
        // The handler gets this view model plus every argument, so the login outcome is handled
        // there rather than returned here.
        KwaiSSOManager.getInstance().loginBySns(platform, request, LoginResponseHandler(this, loginType, errorRes, activity, authMode, platform, name))
    }

    /**
     * 展示错误提示
     *
     * @param t 异常
     */
    fun showError(t: Throwable?) {
        // Shows the exception message when it is non-empty; null or blank messages fall back to a
        // generic string resource.
        if (t != null && !t.message.isNullOrEmpty()) {
            toastMessage.setValue(t.message)
        } else {
            toastMessage.setValue(getApplication<Application>().getString(2131823037))
        }
    }

    fun reportLoginResult(loginType: String, success: Boolean) {
        var loginTypeStr = ""
        // Maps the platform name to the event label, so "WECHAT" becomes "WeChat"; an unlisted
        // name leaves login_type as an empty string.
        when (loginType) {
            "KUAI_SHOU" -> loginTypeStr = "kwai"
            "WECHAT" -> loginTypeStr = "WeChat"
            "QQ" -> loginTypeStr = "qq"
            "SINA" -> loginTypeStr = "weibo"
        }
        if (success) {
            reportLoginSuccess(loginTypeStr)
        } else {
            reportLoginFailure(loginTypeStr)
        }
    }

    /**
     * Sends the same LOGIN_DONE event and id as reportLoginSuccess; only login_status differs.
     */
    private fun reportLoginFailure(loginType: String) {
        val bundle = Bundle()
        bundle.putString("login_status", "fail")
        bundle.putString("login_type", loginType)
        EventReporter.reportSdkEvent("LOGIN_DONE", "2569724", bundle)
    }

    private fun reportLoginSuccess(loginType: String) {
        val bundle = Bundle()
        bundle.putString("login_status", "success")
        bundle.putString("login_type", loginType)
        EventReporter.reportSdkEvent("LOGIN_DONE", "2569724", bundle)
    }

    /**
     * QQ登录
     *
     * @param activity 当前活动
     */
    fun loginWithQq(activity: Activity) {
        // QQ uses "token" mode with loginType 1, so a missing app shows this error resource and
        // stops.
        startSnsLogin(
            2131820817,
            activity,
            "token",
            1,
            AuthPlatform.QQ,
            "QQ"
        )
    }

    /**
     * 微信登录
     *
     * @param activity 当前活动
     */
    fun loginWithWechat(activity: Activity) {
        // WeChat uses "code" mode with loginType 1, so it also needs the app installed.
        startSnsLogin(
            2131820823,
            activity,
            "code",
            1,
            AuthPlatform.WECHAT,
            "WECHAT"
        )
    }

    /**
     * 微博登录
     *
     * @param activity 当前活动
     */
    fun loginWithSina(activity: Activity) {
        // Sina uses "token" mode with loginType 1, so it needs the app installed like QQ.
        startSnsLogin(
            2131820821,
            activity,
            "token",
            1,
            AuthPlatform.SINA,
            "SINA"
        )
    }
}
