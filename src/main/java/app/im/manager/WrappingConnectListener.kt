/*
 * Forwards each connection callback to an optional delegate and does nothing for that delegate
 * when it is null. onError also reports and logs the state. For state 2 it shows a re-login toast,
 * logs the user out, clears the profile and opens the login route.
 */
package app.im.manager

import app.common.ProfileManager
import g.N.a.b.stats.ImReporter
import app.im.Listener
import app.im.Tagged
import app.log.AppLogger
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WrappingConnectListener(private val delegate: Listener? = null) : Listener {
    override fun onMessage(callback: Tagged) {
        delegate?.onMessage(callback)
    }

    override fun onStart() {
        delegate?.onStart()
    }

    override fun onRetry(cost: Int) {
        delegate?.onRetry(cost)
    }

    override fun onCancel() {
        delegate?.onCancel()
    }

    override fun onFinish() {
        delegate?.onFinish()
    }

    /**
     * The delegate is notified before any reporting or logging happens.
     */
    override fun onError(state: Int) {
        delegate?.onError(state)
        ImReporter.reportConnectState(state, MainAppLike.app)
        AppLogger.tag("IMManager").log("onStateChange:$state")
        // Each error starts its own MainScope, and only state 2 leads to the logout steps, which
        // run on the main dispatcher.
        MainScope().launch {
            if (state == 2) {
                ToastUtils2.showToast(MainAppLike.app, "登录态失效，请重新登录")
                UserManager.instance.logout(MainAppLike.app)
                ProfileManager.instance.clearProfile()
                ARouter.getInstance().build("/app/account/login").navigation()
            }
        }
    }

    companion object
}
