/*
 * Logs each request's result flag, url and cost locally, then sends them as a request_result event
 * with the shared extras.
 */
package g.N.a.b.stats

import android.app.Application
import analytics.Tristana as AnalyticsLogger
import timber.log.Timber

object RequestReporter {

    fun reportRequestResult(context: Application, result: Boolean, url: String, cost: Long) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["result"] = result
        m["url"] = url
        m["cost"] = cost
        Timber.tag("RequestReporter").d("$result $url $cost")

        AnalyticsLogger.instance.sendLog(
            "request_result",
            m,
            context
        )
    }

}
