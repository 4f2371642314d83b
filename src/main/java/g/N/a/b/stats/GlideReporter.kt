/*
 * Sends image-load success and failure events to the analytics logger, each carrying the url, the
 * cost, and either the length or the error. It also logs running averages over all successes in
 * this process.
 */
package g.N.a.b.stats

import android.content.Context
import analytics.Tristana as AnalyticsLogger
import timber.log.Timber

object GlideReporter {

    @JvmStatic
    fun reportFailure(
        context: Context,
        url: String,
        throwStr: String,
        cost: Long
    ) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["error"] = throwStr
        m["url"] = url
        m["cost"] = cost
        Timber.tag("GlideReporter").d("failed " + url + " " + throwStr)
        AnalyticsLogger.instance.sendLog("glide_fail", m, context)
    }

    /**
     * Running totals shared by every reportSuccess call; nothing here resets them.
     */
    var totalCost: Long = 0
    var totalLength: Long = 0
    var count = 0

    @JvmStatic
    fun reportSuccess(
        context: Context,
        url: String,
        contentLength: Long,
        cost: Long
    ) {
        val m = (AnalyticsLogger.instance.collectExtras())
        m["length"] = contentLength
        m["url"] = url
        m["cost"] = cost
        totalCost += cost
        totalLength += contentLength
        // count is incremented before the divisions below, so they never divide by zero.
        count++
        Timber.tag("GlideReporter").d("succ " + url + " " + cost + " " + contentLength)
        // This is integer division: costs of 100 and 301 give a total of 401 over a count of 2,
        // which logs 200.
        Timber.tag("GlideReporter").d("avgCount " + (totalCost / count))
        Timber.tag("GlideReporter").d("avglength " + (totalLength / count))
        AnalyticsLogger.instance.sendLog("glide_success", m, context)
    }

}
