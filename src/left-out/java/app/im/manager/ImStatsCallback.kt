package app.im.manager

import g.N.a.b.stats.ImReporter
import app.im.SuccessCallback
import com.zensarel.hlg.MainAppLike

class ImStatsCallback : SuccessCallback {
    override fun onSuccess() {
        ImReporter.reportLogoutState(
            result = "success",
            errMsg = "",
            context = MainAppLike.getApplication()
        )
    }

    /**
     * A null message is reported as an empty string, like the success report.
     */
    override fun onError(code: Int, errMsg: String?) {
        ImReporter.reportLogoutState(
            result = "error",
            errMsg = errMsg ?: "",
            context = MainAppLike.getApplication()
        )
    }
}
