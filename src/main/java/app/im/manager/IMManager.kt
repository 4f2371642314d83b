/*
 * Sets up the IM SDK at app start and drives its connection from login state. init builds the SDK
 * config and registers a process lifecycle observer that turns debug on in the foreground and off
 * in the background. It then subscribes LoginStateObserver to login info for the whole process
 * lifetime and calls connect. connect, logout and loadConversations all act on the SDK's default
 * manager, and connect does nothing until login info exists.
 */
package app.im.manager

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.ServerConfig
import app.im.KwaiIMConfig
import app.im.KwaiIMManager
import app.im.Listener
import app.log.AppLogger
import com.kwai.chat.sdk.signal.KwaiSignalManager
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object IMManager {

    /**
     * 登录态切换的信号
     */
    private var loginSignal = MutableLiveData<Any>()
    private var logoutSignal = MutableLiveData<Any>()

    fun init(context: Application) {
        val defaultPath = File("/mnt/sdcard/hlg").absolutePath

        // Falls back to the internal cache when the external cache is null, giving for example
        // <cacheDir>/logger/im.
        val logPath = (context.externalCacheDir ?: context.cacheDir).absolutePath + "/logger/im"
        val filePath = context.externalCacheDir?.absolutePath

        val config = KwaiIMConfig.newBuilder()
            .setAllowedTypes(0, 1, 2, 3, 4, 5, 6, 12, 10)
            .setUserAgent(ServerConfig.appInfo.getUserAgent(context))
            .setDeviceModel(ServerConfig.appInfo.getDeviceModel())
            // Log 路径
            .setLogDirPath(logPath)
            // 存储文件路径
            .setFilePath(filePath ?: "$defaultPath${File.separator}kwaiimsdk/img")
            .setMaxRetry(ServerConfig.appInfo.getMaxRetry())
            .setConnectTimeout(0)
            .setDeviceIdSupplier(DeviceNameSupplier(context))
            .build()
        kwaiIMManager.init(context, config)

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onBackground() {
                AppLogger.tag("IMManager").d("app onBackground")
                kwaiIMManager.setDebug(false)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onForeground() {
                AppLogger.tag("IMManager").d("app onForeground")
                kwaiIMManager.setDebug(true)
            }
        })

        // observeForever delivers an already-set login value at once. LoginStateObserver therefore
        // sets the user id and pulses loginSignal before connect below runs.
        UserManager.instance.loginInfoLiveData.observeForever(LoginStateObserver)
        connect()
    }

    fun getLoginSignalLiveData(): MutableLiveData<Any> {
        return loginSignal
    }

    /**
     * Looked up from the SDK on every read; nothing is cached here.
     */
    val kwaiIMManager: KwaiIMManager
        get() = KwaiIMManager.getDefault()

    fun getLogoutSignalLiveData(): MutableLiveData<Any> {
        return logoutSignal
    }

    /**
     * 登出IM。
     */
    fun logout() {
        // The disconnect runs on the main dispatcher, and ImStatsCallback reports its outcome.
        GlobalScope.launch(Dispatchers.Main) {
            KwaiIMManager.disconnect(ImStatsCallback())
        }
    }

    /**
     * 连接IM服务器
     */
    fun connect(
        connectListener: Listener? = null,
    ) {
        // Without login info nothing happens, and connectListener gets no callback.
        UserManager.instance.loginInfoLiveData.value?.let {
            val kwaiSignalManager: KwaiSignalManager = KwaiSignalManager.getInstance()
            val clientUserInfo = kwaiSignalManager.getClientUserInfo()
            // The login user id is set only when the signal manager's client user id is null or
            // empty.
            if (clientUserInfo.userId.isNullOrEmpty()) {
                KwaiIMManager.setUserId2(it.userID)
            }
            // Connection events pass through WrappingConnectListener, which ends the session on
            // error state 2.
            KwaiIMManager.connect(it.serviceToken, "YOUR_SERVICE_ID", it.security, WrappingConnectListener(connectListener))
        }
    }

    /**
     * 读取会话列表
     */
    fun loadConversations() {
        // ConversationListCallback then loads the packets of each returned conversation.
        KwaiIMManager.getDefault().loadConversations(0, ConversationListCallback())
    }
}
