/*
 * Sends upgrade_show events carrying only the shared extras, and upgrade_click events that add the
 * boolean result. Neither method catches exceptions from the analytics logger.
 */
package g.N.a.b.stats

import android.content.Context
import analytics.Tristana as AnalyticsLogger

object UpgradeReporter {

    fun reportUpgradeShown( context: Context) {
        val m = (AnalyticsLogger.instance.collectExtras())
        AnalyticsLogger.instance.sendLog(
            "upgrade_show",
            m,
            context
        )
    }

    fun reportUpgradeClick(result: Boolean, context: Context) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["result"] = result
        AnalyticsLogger.instance.sendLog(
            "upgrade_click",
            m,
            context
        )
    }

}
