package g.N.a.b.stats

import android.app.Application
import analytics.Tristana as AnalyticsLogger
import w.a.b_2

object RequestReporter {

    /**
     * Unlike ImReporter, exceptions from collecting or sending reach the caller.
     */
    fun reportRequestResult(context: Application, result: Boolean, url: String, cost: Long) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["result"] = result
        m["url"] = url
        m["cost"] = cost
        // Logged locally before the event is sent.
        b_2.a("RequestReporter").a("$result $url $cost")

        AnalyticsLogger.instance.sendLog(
            "request_result",
            m,
            context
        )
    }

}
