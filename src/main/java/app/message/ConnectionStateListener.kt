/*
 * Listens for IM connection callbacks; every callback except onError only writes a log line under
 * the IMManager tag. onError reports the code through ImReporter, then, on the main thread, pushes
 * it to the Flutter event sink as connectState JSON and, for code 2, signs the user out.
 */
package app.message

import app.common.ProfileManager
import app.im.Listener
import app.im.Tagged
import app.log.AppLogger
import g.N.a.b.stats.ImReporter
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConnectionStateListener(private val plugin:ImChatPlugin) : Listener {


    override fun onMessage(callback: Tagged) {// 当前用户 token 失效时回调
        AppLogger.tag("IMManager").info("onTokenInvalidated")
    }

    override fun onRetry(code: Int) {// 同步云端会话完成后回调
        AppLogger.tag("IMManager").info("onSyncConversationComplete:$code")
    }

    override fun onCancel() {// 同步用户群组完成回调
        AppLogger.tag("IMManager").info("onSyncUserGroupComplete")
    }

    override fun onError(code: Int) {// 连接状态改变后回调
        ImReporter.reportConnectState(i = code, context = MainAppLike.getContext())
        AppLogger.tag("IMManager").info("onStateChange:$code")
        // MainScope puts the toast, logout and router navigation on the main thread; a new scope
        // is created on each call.
        MainScope().launch {
            // A null sink means the state never reaches Flutter, but code 2 still runs the
            // sign-out steps below.
            val mEventSink = ImChatPlugin.getEventSink(plugin)
            mEventSink?.success("{\"connectState\":$code}")
            when (code) {
                // For code 2 the toast, logout, profile clear and navigation to the login route
                // run in that order; any other code only reaches the event sink.
                2 -> {
                    ToastUtils2.showToast(MainAppLike.getContext(), "登录态失效，请重新登录")
                    UserManager.logout(MainAppLike.getContext())
                    ProfileManager.clearProfile()
                    ARouter.getInstance().build("/app/account/login").navigation()
                }
            }
        }
    }

    override fun onFinish() {// 同步云端会话开始回调
        AppLogger.tag("IMManager").info("onSyncConversationStart")
    }

    override fun onStart() {// 推送同步会话开始回调
        AppLogger.tag("IMManager").info("onPushSyncConversationStart")
    }


}
