/*
 * Keeps the current login in LiveData, saves it to the KV store as Gson JSON together with the SNS
 * type, and reloads it from there. saveLogin and logout update the store, push tokens and crash
 * user id. In the main process they then broadcast REFRESH_USER_INFO, and the other processes
 * reload the store when it arrives. Login is requested either through the router path or through
 * LoginMiddleFragment when the caller needs a result callback. Many members are aliases, so
 * callers can read the same value as a property or as a function.
 */
package com.zensarel.hlg.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.common.GlobalStore as KvStore
import app.common.SignalRegistrar as LinkManager
import app.common.SearchHistoryManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.kwai.middleware.login.model.LoginInfo
import com.tencent.bugly.crashreport.CrashReport
import com.zensarel.hlg.MainAppLike
import app.im.manager.IMManager
import com.velbeno.gifshow.push.KwaiPushManager
import com.velbeno.gifshow.push.badge.KwaiHomeBadger
import timber.log.Timber

/**
 * 用户管理信息管理类
 */
object UserManager {

    /**
     * Action that sendRefreshBroadcast sends and that the receiver in other processes filters on.
     */
    private const val REFRESH_USER_INFO = "intent.filter.refresh.user.info"

    /**
     * Renames the Java getter to loginInfoLiveData(), because the default name
     * getLoginInfoLiveData() would clash with the function of that name.
     */
    @get:JvmName("loginInfoLiveData")
    val loginInfoLiveData = MutableLiveData<LoginInfo>()
    private val snsTypeLiveData = MutableLiveData<String>()

    /** The SNS type of the current login ("" or null when none). */
    fun getSnsType(): String? = snsTypeLiveData.value
    private val userInfoReceiver = UserInfoBroadCardReceiver()

    /**
     * Runs on the object's first access, so each process registers the receiver at most once. It
     * reads MainAppLike.isMainProcess, which onCreate sets.
     */
    init {
        //保证只初始化一次
        registerUserInfoReceiver()
    }


    fun getLoginInfoLiveData(): MutableLiveData<LoginInfo> {
        return loginInfoLiveData
    }

    fun getPassToken(): String {
        return loginInfoLiveData.value?.passToken ?: ""
    }

    fun getSecurity(): String {
        return loginInfoLiveData.value?.security ?: ""
    }

    fun getServiceToken(): String {
        return loginInfoLiveData.value?.serviceToken ?: ""
    }

    /**
     * "-1" means no user; this value also reaches CrashReport after logout.
     */
    fun getUserId(): String {
        return loginInfoLiveData.value?.userID ?: "-1"
    }

    /**
     * When logged out, it only opens the login route and returns false; the login outcome never
     * comes back here.
     */
    fun requireLogin(): Boolean {
        if (!isLoggedIn()) {
            ARouter.getInstance().build("/app/account/login").navigation()
            return false
        }
        return true
    }

    /**
     * Reads the JSON written by saveLogin. After logout the stored string is empty, so the
     * LiveData values are left unchanged. Any parse or store failure clears both values. setValue
     * requires the main thread.
     */
    fun restoreLoginInfo(){
        try {
            val str = KvStore.getStore().getString("LoginInfo", "")

            if (!str.isNullOrEmpty()) {
                val info = Gson().fromJson(str, LoginInfo::class.java)
                val snsType = KvStore.getStore().getString("SnsType", "")
                loginInfoLiveData.value = info
                snsTypeLiveData.value = snsType
                // Registers LinkManager only in the main process, whereas saveLogin registers it
                // in every process.
                if (MainAppLike.isMainProcess){
                    LinkManager.register()
                }
                Timber.tag("UserManager").d("hasLogin")
            } else {
                Timber.tag("UserManager").d("not login")
            }
            // 为异常上报监控设置userid
            CrashReport.setUserId(getUserId())
        } catch (e: Throwable) {
            Timber.tag("UserManager").e(e)
            loginInfoLiveData.value = null
            snsTypeLiveData.value = null
        }
    }

    /** The same values under the names other callers read them by. */
    val instance: UserManager get() = this
    /**
     * Explicit JvmNames stop these getters clashing with the functions of the same JVM name, for
     * example getUserId.
     */
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val isLogined: Boolean @JvmName("isLoginedValue") get() = isLoggedIn()
    fun isLogined(): Boolean = isLoggedIn()
    fun loadLoginInfo() = restoreLoginInfo()
    val isNewUser: Boolean @JvmName("isNewUserValue") get() = isNewUser()
    fun isNewUser(): Boolean = loginInfoLiveData.value?.isIsNewUser ?: false
    fun showLoginFragment(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) = showLoginMiddleFragment(fragmentManager, callback)
    val serviceToken: String @JvmName("serviceTokenValue") get() = getServiceToken()
    val passToken: String @JvmName("passTokenValue") get() = getPassToken()
    val security: String @JvmName("securityValue") get() = getSecurity()

    /**
     * Reads the isLogined flag inside LoginInfo, so a stored LoginInfo whose flag is false still
     * counts as logged out.
     */
    fun isLoggedIn(): Boolean {
        return loginInfoLiveData.value?.isLogined ?: false
    }

    /**
     * 正在校验游客是否登陆
     */
    fun isVisitorChecking(): Boolean {
        return KvStore.getStore().getBoolean("VISITOR_CHECKING", false)
    }

    /**
     * Only processes other than the main one listen; the main process is the one that sends.
     */
    fun registerUserInfoReceiver() {
        if (!MainAppLike.isMainProcess) {
            val filter = IntentFilter()
            filter.addAction(REFRESH_USER_INFO)
            MainAppLike.app.registerReceiver(userInfoReceiver, filter)
        }
    }

    fun sendRefreshBroadcast() {
        if (MainAppLike.isMainProcess) {
            val intent = Intent()
            intent.action = REFRESH_USER_INFO
            MainAppLike.app.sendBroadcast(intent)
        }
    }

    /**
     * An existing tagged fragment gets the new callback and relaunches login. Otherwise a new
     * fragment is added, and its onCreate launches login once the transaction runs.
     */
    fun showLoginMiddleFragment(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
        val fragment = fragmentManager.findFragmentByTag(LoginMiddleFragment.LOGIN_TAG)
        if (fragment != null && fragment is LoginMiddleFragment) {
            fragment.setCallback(callback)
            fragment.launchLoginActivity()
        } else {
            val fm = LoginMiddleFragment()
            fm.setCallback(callback)
            val transaction = fragmentManager.beginTransaction()
            transaction.add(fm, LoginMiddleFragment.LOGIN_TAG)
            transaction.commit()
        }
    }

    fun saveLogin(loginInfo: LoginInfo, snsType: String) {
        loginInfoLiveData.value = loginInfo
        snsTypeLiveData.value = snsType
        // Writes to the store before broadcasting, because receivers reload from the store rather
        // than from this LiveData.
        KvStore.getStore().putString("LoginInfo", Gson().toJson(loginInfo, LoginInfo::class.java)).commit()
        KvStore.getStore().putString("SnsType", snsType).commit()
        sendRefreshBroadcast()
        KwaiPushManager.getInstance().registerAllPushToken()
        // 为异常上报监控设置userid
        CrashReport.setUserId(getUserId())
        LinkManager.register()
    }

    fun logout(context: Context) {
        loginInfoLiveData.value = null
        snsTypeLiveData.value = null
        // Empty strings make a later restoreLoginInfo take its not-logged-in branch.
        KvStore.getStore().putString("LoginInfo", "").commit()
        KvStore.getStore().putString("SnsType", "").commit()
        KwaiPushManager.getInstance().registerAllPushToken()
        KwaiPushManager.getInstance().clearAllNotification(context)
        KwaiHomeBadger.removeAppBadge(context)
        // 为异常上报监控设置userid
        CrashReport.setUserId(getUserId())
        IMManager.logout()
        SearchHistoryManager.clearHistory()
        sendRefreshBroadcast()
    }

    /**
     * 设置游客登陆状态
     */
    fun setVisitorChecking(tag: Boolean) {
        KvStore.getStore().putBoolean("VISITOR_CHECKING", tag)
    }

    class UserInfoBroadCardReceiver : BroadcastReceiver() {
        /**
         * In a non-main process, reloads the login that the main process saved and registers push
         * tokens again.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == REFRESH_USER_INFO) {
                restoreLoginInfo()
                KwaiPushManager.getInstance().registerAllPushToken()
            }
        }


    }


}
