/*
 * Reports the outcome of the IM disconnect started by IMManager.logout to ImReporter as "success"
 * or "error".
 */
package app.im.manager

import g.N.a.b.stats.ImReporter
import app.im.SuccessCallback
import com.zensarel.hlg.MainAppLike

class ImStatsCallback : SuccessCallback {
    override fun onSuccess() {
        ImReporter.reportLogoutState(
            logoutState = "success",
            msg = "",
            context = MainAppLike.app
        )
    }

    /**
     * A null error message is reported as an empty string.
     */
    override fun onError(code: Int, errMsg: String?) {
        ImReporter.reportLogoutState(
            logoutState = "error",
            msg = errMsg ?: "",
            context = MainAppLike.app
        )
    }
}
