/*
 * Sends hlg_fetchRickonToken events. On success it sends token_status 1 together with the fetched
 * token, and on failure token_status 0 without a token. Both are added to the logger's shared
 * extras.
 */
package g.N.a.b.stats

import android.content.Context
import analytics.Tristana as AnalyticsLogger

object RickonTokenReporter {

    fun reportTokenFetched(context: Context, token: String) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["token"] = token
        m["token_status"] = 1
        AnalyticsLogger.instance.sendLog(
            "hlg_fetchRickonToken",
            m,
            context
        )
    }

    fun reportTokenFailed(context: Context) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["token_status"] = 0
        AnalyticsLogger.instance.sendLog(
            "hlg_fetchRickonToken",
            m,
            context
        )
    }

}
